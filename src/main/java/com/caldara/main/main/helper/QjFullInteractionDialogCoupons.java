/*
 * Full-screen dialog that places a caller-supplied ad view, and optionally a tip view, into the
 * two frames of its layout. Both constructors register the dialog as an observer of the activity's
 * lifecycle, so it dismisses itself when the activity is destroyed. onCreate inflates the layout
 * and blocks cancelling, then initView fills the frames. show dismisses the dialog at once when no
 * ad view was given.
 */
package com.caldara.main.main.helper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public class QjFullInteractionDialogCoupons extends Dialog implements LifecycleObserver {

    private FrameLayout flAdsLayout;
    private FrameLayout flTipLayout;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private View mAdContentView;
    private View mTipContentView;

    public QjFullInteractionDialogCoupons(@NonNull ComponentActivity ctx,View adContentView) {
        super(ctx, R.style.MyDialogTheme);
        mAdContentView = adContentView;
        // requestFeature must run before any content is set, so it is called here, ahead of
        // setContentView in onCreate.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Lifecycle lifecycle = ctx.getLifecycle();
        // Registers for ON_DESTROY so that onDestroy closes the dialog together with the activity.
        lifecycle.addObserver(this);
    }

    public QjFullInteractionDialogCoupons(@NonNull ComponentActivity ctx,View adContentView, View tipContentView) {
        super(ctx, R.style.MyDialogTheme);
        mAdContentView = adContentView;
        mTipContentView = tipContentView;
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Lifecycle lifecycle = ctx.getLifecycle();
        lifecycle.addObserver(this);
    }

    private void initView() {
        flAdsLayout = findViewById(R.id.fl_ads_layout);
        // Clearing first leaves only the supplied view in the ad frame; if mAdContentView still
        // has another parent, addView throws IllegalStateException.
        flAdsLayout.removeAllViews();
        if (mAdContentView != null) flAdsLayout.addView(mAdContentView);
        flTipLayout = findViewById(R.id.fl_tip_layout);
        // The tip frame is cleared only when a tip view exists, so without one the layout's own
        // tip content stays.
        if (mTipContentView != null) {
            flTipLayout.removeAllViews();
            flTipLayout.addView(mTipContentView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qj_dialog_exit_huafei);
        // Back key and outside touches cannot close the dialog; only dismiss does.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();
    }

    /**
     * Runs on every start, so the full-screen size is applied again each time the dialog is shown.
     */
    @Override
    public void onStart() {
        // 设置窗口全屏显示
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs first so the window exists, and a missing ad view then closes it
        // straight away.
        if (mAdContentView == null) {
            dismiss();
        }

    }

    /**
     * 自动关闭Dialog
     * 与生命周期保持一致
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Dismisses only a dialog that is currently showing.
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
