/*
 * onCreate writes a log entry, pins the window to the top-left corner at 1 by 1 size, then calls
 * finish before returning. dispatchTouchEvent reports each touch to the Tracker library before
 * normal handling.
 */
package com.caldara.main.main.uninstall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.applog.tracker.Tracker;

import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 创建一个1像素的activity，显示在左上角后立即关闭。
 */
public class QjOpenHighActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Window window = getWindow();
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, so 0,0 places the
        // window exactly there.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        // finish is called inside onCreate, so the activity ends right after its window attributes
        // are set.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker sees the event first, and the return value still comes from the default
        // dispatch.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
