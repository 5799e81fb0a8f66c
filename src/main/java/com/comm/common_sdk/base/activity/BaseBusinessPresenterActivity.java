/*
 * Presenter-based variant of the business base activity, built on the framework BaseActivity. It
 * applies the same slide transitions on create and finish, forwards pause and resume to
 * ShareFacade, cancels toasts on destroy, and styles the status bar after each setContentView.
 * Views come from ActivityViewBinder, and subclasses must supply initView, initData and
 * setupActivityComponent.
 */
package com.comm.common_sdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.pelnovo.tianqi.R;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.IPresenter;
import unnamed.ShareFacade;
import unnamed.StatusBarUtil2;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

/**
 * app的某个业务业务模块上定制化的通用基类，面向某些特殊业务模块提供默认实现
 *
 */
public abstract class BaseBusinessPresenterActivity<P extends IPresenter> extends BaseActivity<P> {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

    /**
     * Unlike BaseBusinessActivity, an inflation exception is not caught here, so it propagates and
     * setStatusBar is skipped.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        setStatusBar();
    }

    public void setStatusBar() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.white), 0);
        WindowUtils.setStatusBarMode(this, true, isUseFullScreenMode());
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        // Binding is delegated to ActivityViewBinder with this activity and the saved state; a
        // subclass that needs a different root view overrides this.
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    public boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Re-declared abstract so that each concrete subclass must implement these framework hooks
     * itself.
     */
    @Override
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public abstract int initView(Bundle savedInstanceState);
}
