/*
 * Base activity for business screens that applies shared setup around the Android lifecycle. On
 * creation it may unlock orientation, injects dependencies through ServiceLocator and plays a
 * slide-in animation, and finish plays the reverse slide. Pause and resume are forwarded to
 * ShareFacade, destroy cancels any pending toast, and each setContentView call is followed by
 * status bar styling.
 */
package com.comm.common_sdk.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnovo.tianqi.R;

import unnamed.DeviceUtil;
import unnamed.ServiceLocator;
import unnamed.ShareFacade;
import unnamed.StatusBarUtil2;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

/**
 * <pre>
 *     desc   : 业务用
 * </pre>
 */
public abstract class BaseBusinessActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {

        // Only on API 26, and only when DeviceUtil.checkActivityStyle accepts this activity, is
        // orientation unlocked; this step and the injection both run before super.onCreate.
        if (Build.VERSION.SDK_INT == 26 && DeviceUtil.checkActivityStyle(this)) {
            DeviceUtil.unlockOrientation(this);
        }

        ServiceLocator.getInstance().inject(this);

        super.onCreate(savedInstanceState, persistentState);

        //入场动画
        overridePendingTransition(R.anim.common_activity_slide_in_right, R.anim.common_activity_slide_out_left);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancelToast();
    }

    @Override
    public void onPause() {
        super.onPause();
        ShareFacade.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ShareFacade.onResume(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // A failing layout inflation is printed and swallowed, so setStatusBar still runs on
        // whatever content is in place.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setStatusBar();
    }

    public void setStatusBar() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.white), 0);
        WindowUtils.setStatusBarMode(this, true, isUseFullScreenMode());
    }

    /**
     * Subclasses return true here to pass full-screen mode into WindowUtils.setStatusBarMode.
     */
    public boolean isUseFullScreenMode() {
        return false;
    }
}
