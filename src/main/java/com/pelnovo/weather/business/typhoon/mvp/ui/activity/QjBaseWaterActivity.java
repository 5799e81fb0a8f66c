/*
 * Base activity for the water and typhoon screens, built on a presenter activity that subclasses
 * complete through the abstract initView, initData and setupActivityComponent. Every resource
 * lookup is forced to a 1.2 font scale. When the layout has a tool_bar view, onCreate installs it
 * as the action bar with a back arrow, and the home item finishes the screen. A touch that starts
 * outside a focused EditText hides the soft keyboard. View binding is handed to
 * ActivityViewBinder.
 */
package com.pelnovo.weather.business.typhoon.mvp.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.pelnovo.tianqi.R;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.IPresenter;

public abstract class QjBaseWaterActivity<P extends IPresenter> extends BaseBusinessPresenterActivity<P> implements IPresenter {

    @Override
    public Resources getResources() {
        // The shared Configuration is changed and written back on each call, so text looked up
        // through this activity is scaled up: a 14sp label renders as 16.8sp.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = (float) 1.2; //1 为默认字体大小, 1.2代表放大为默认字体的1.2倍
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup runs after super.onCreate. When the layout has no tool_bar, the whole block
        // is skipped and no action bar or back arrow is set up.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolbar != null) {
            //不显示自带标题
            toolbar.setTitle("");
            //替换掉原有的actionBar
            setSupportActionBar(toolbar);
            //显示返回箭头
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //设置返回箭头的图标
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.qj_water_back);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancelToast();
    }


    //  重写点击手机空白区域,关闭软件盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard, and the event then goes through the normal super
        // dispatch so the touched view still gets it. Every other action goes straight to the
        // window and falls back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch's event coordinates against the focused field's window rectangle, using
     * strict bounds. Example: a field at left 40, top 200, size 300x100 gives x=50, y=250 → false
     * (keep the keyboard), and x=10 → true (hide it). A touch exactly on x=40 counts as outside. A
     * null or non-EditText focus also gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the back arrow set up in onCreate. The item is still passed to
        // super after finish.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public abstract int initView(Bundle savedInstanceState);

    @Override
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public abstract void setupActivityComponent(AppComponent appComponent);

}
