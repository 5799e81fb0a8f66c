/*
 * Shows a supplied ad view full-screen in a dialog tied to a ComponentActivity. The constructor
 * stores the views and observes the activity lifecycle. onCreate inflates the root and moves
 * contentView into flAdsLayout and the optional nativeContainer into flTipLayout. It also makes
 * the window transparent and full-size. show does nothing for a finishing or destroyed activity,
 * dismiss unregisters, and ON_DESTROY dismisses.
 */
package com.comm.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.comm.widget.databinding.CommDialogHomeFullInteractionBinding;

/**
 * 全屏插屏广告弹窗：把广告视图放进全屏的半透明容器里展示，页面销毁时自动关闭
 */
public class FullInteractionDialogLife extends Dialog implements LifecycleEventObserver {

    protected final ComponentActivity mActivity;
    protected final View contentView;
    protected final View nativeContainer;

    /**
     * These are assigned only in onCreate, so they stay null until the dialog is first created or
     * shown.
     */
    protected RelativeLayout rootView;
    protected FrameLayout flAdsLayout;
    protected FrameLayout flTipLayout;

    public FullInteractionDialogLife(ComponentActivity activity, View contentView) {
        this(activity, contentView, null);
    }

    /**
     * @param nativeContainer 自渲染广告时装着广告素材的容器，放在广告视图上方的提示区
     */
    public FullInteractionDialogLife(@NonNull ComponentActivity activity, View contentView, View nativeContainer) {
        super(activity);
        this.mActivity = activity;
        this.contentView = contentView;
        this.nativeContainer = nativeContainer;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommDialogHomeFullInteractionBinding binding = CommDialogHomeFullInteractionBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        flAdsLayout = binding.flAdsLayout;
        flTipLayout = binding.flTipLayout;
        setContentView(rootView);
        // The views may already sit in another parent, so addInto detaches them first.
        addInto(flAdsLayout, contentView);
        addInto(flTipLayout, nativeContainer);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(false);
    }

    private static void addInto(ViewGroup container, View child) {
        // A null child, as with the two-argument constructor, leaves that container as inflated.
        if (container == null || child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        // A view that still has a parent cannot be added elsewhere; addView would throw
        // IllegalStateException.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
        // Clears the container so it holds only this child.
        container.removeAllViews();
        container.addView(child);
    }

    @Override
    public void show() {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mActivity.getLifecycle().addObserver(this);
        super.show();
    }

    @Override
    public void dismiss() {
        mActivity.getLifecycle().removeObserver(this);
        // The guard means a repeated call only unregisters.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    }
}
