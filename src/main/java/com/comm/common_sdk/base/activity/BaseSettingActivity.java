/*
 * Base for settings screens that adds keyboard dismissal on top of the presenter business
 * activity. On each finger-down, if the focused view is an EditText and the touch falls outside
 * its bounds, the soft keyboard is hidden before normal dispatch. Other touch actions are handed
 * straight to the window, falling back to onTouchEvent when nothing there consumes them.
 */
package com.comm.common_sdk.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.IPresenter;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public abstract class BaseSettingActivity<P extends IPresenter> extends BaseBusinessPresenterActivity<P> implements IPresenter {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                // The input manager may be null, so the hide call is guarded; the focused view's
                // window token identifies which window's keyboard to close.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            //必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events bypass super.dispatchTouchEvent; an exception from the window dispatch
        // is printed and the event then goes to onTouchEvent.
        try {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        // Compares the event position with the view's rectangle in window coordinates using strict
        // bounds, so edges count as outside: for an EditText at left 100, top 200, size 300x50, a
        // touch at x 100 or y 250 returns true, while x 250, y 220 returns false. Null or
        // non-EditText focus never hides.
        if (v != null && (v instanceof EditText)) {
            int[] mLeftTop = {0, 0};
            v.getLocationInWindow(mLeftTop);
            int mLeft = mLeftTop[0];
            int mTop = mLeftTop[1];
            int mBottom = mTop + v.getHeight();
            int mRight = mLeft + v.getWidth();
            return !(ev.getX() > mLeft) ||
                    !(ev.getX() < mRight) ||
                    !(ev.getY() > mTop) ||
                    !(ev.getY() < mBottom);
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //入场动画
        overridePendingTransition(R.anim.common_activity_slide_in_right, R.anim.common_activity_slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancelToast();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public abstract int initView(Bundle savedInstanceState);
}
