/*
 * Base class for the image-picking screens. onCreate inflates the layout from getLayoutId, locks
 * portrait, sets the soft-input mode, sets context and then calls the subclass hook init. After
 * init it makes the window full-screen transparent and, if the layout has a tool_bar, installs it
 * as the action bar with a tinted back arrow. A press outside a focused EditText hides the
 * keyboard, and the home arrow finishes the screen. Because init runs after setContentView,
 * subclasses can look up their views there.
 */
package com.caldara.main.modules.image;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.comm.common_sdk.base.activity.BaseBusinessActivity;
import com.pelnovo.tianqi.R;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.UiUtils;
import unnamed.WindowUtils2;

/**
 * 图片选择页面的基类
 */
public abstract class QjBaseImageActivity extends BaseBusinessActivity {

    /**
     * Set to this in onCreate just before init, so subclasses can use it from init onward; it is
     * null before then.
     */
    public Activity context;
    private BroadcastReceiver finishBroadcastReceiver;

    /**
     * Keyboard hiding is checked only on ACTION_DOWN, before normal dispatch. Other actions go to
     * the window first and fall back to onTouchEvent when no view handles them, which is the same
     * order the Activity's own dispatch uses.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns true only for a non-null EditText, so v cannot be
                    // null here.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 其他事件先交给窗口分发，未处理时再交给onTouchEvent
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判断触摸点是否落在当前获取焦点的EditText之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can make this return true. The bounds test is strict, so a touch
        // on the exact edge counts as outside. Example: an EditText at window position (0, 100)
        // with size 300x50 gives false for a touch at y=120 and true for y=200.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }




    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // The two flags sit in separate bit fields of softInputMode, one for state and one for
        // adjust, so adding them gives the same value as OR-ing them.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED+WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The runtime class name is appended, so each subclass passes its own name.
        UiUtils.setDoNothing(StringDecoder.decode(new byte[]{}, new byte[]{}) + getClass().getSimpleName());
        // init runs before the toolbar is installed, so the support action bar is not yet set
        // while init runs.
        init();
        WindowUtils2.setFullScreenTransparent(this);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        if (toolBar != null) {
            toolBar.setTitle("");
            setSupportActionBar(toolBar);
            //处理返回键
            //开启返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //设置返回键图标
            Drawable icon = UiUtils.createTintedDrawable(getApplicationContext(), R.mipmap.qj_returnback, getApplicationContext().getResources().getColor(R.color.returncolor));
            // The back icon is the qj_returnback image tinted with returncolor.
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }

    }

    /**
     * 初始化
     */
    public abstract void init();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home arrow is handled here, but every item still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatusBar() {
        // Sets the status bar to colorPrimary with an alpha argument of 0. Subclasses may override
        // this; the chooser screen does so with an empty body.
        StatusBarHelper.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

}
