/*
 * A full-screen dialog that pins an inflated content layout to the bottom over a clickable
 * background, and closes itself when its lifecycle is destroyed. The constructor builds the view
 * tree and observes the first LifecycleOwner found by unwrapping the context. show refuses to open
 * over a finishing or destroyed activity, sizes the window and registers again. dismiss
 * unregisters and closes only if showing. findActivity is shared with the centered dialog, which
 * supplies findLifecycleOwner.
 */
package com.comm.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.databinding.TsDialogBaseBottomBinding;
import com.pelnovo.tianqi.R;

/**
 * 底部弹窗，跟着页面的生命周期：内容布局放在底部容器里，点外面（可关掉）关闭，页面销毁时自动关闭
 */
public class BaseBottomDialogLife extends Dialog implements LifecycleEventObserver {

    private final View dialogView;
    private final Lifecycle mLifecycle;
    private boolean touchOutside = true;

    public BaseBottomDialogLife(@NonNull Context context, int layoutRes) {
        super(context, R.style.ad_BottomDialogTheme);
        TsDialogBaseBottomBinding binding = TsDialogBaseBottomBinding.inflate(LayoutInflater.from(getContext()));
        dialogView = binding.getRoot();
        ((FrameLayout.LayoutParams) binding.baseDialogBottomContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
        // A layoutRes of 0 or less leaves the container empty. Content can still be added through
        // getDialogView.
        if (layoutRes > 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutRes, binding.baseDialogBottomContainer, false);
            // Consumes every touch on the content, so taps inside do not fall through to the
            // background and close the dialog.
            content.setOnTouchListener((v, event) -> true);
            binding.baseDialogBottomContainer.addView(content);
        }
        binding.imageBackground.setOnClickListener(v -> {
            Tracker.onClick(v);
            // With touchOutside false, tapping the background is still tracked but leaves the
            // dialog open.
            if (touchOutside) {
                dismiss();
            }
        });
        setContentView(dialogView);
        LifecycleOwner owner = BaseCenterDialogLife.findLifecycleOwner(context);
        // This is null when no LifecycleOwner is in the context chain. In that case the dialog
        // never closes itself on destroy.
        mLifecycle = owner == null ? null : owner.getLifecycle();
        if (mLifecycle != null) {
            mLifecycle.addObserver(this);
        }
    }

    static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity is found. It returns null for a non-wrapper
        // context or when none is an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getDialogView() {
        return dialogView;
    }

    public void setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
    }

    public void setCancel(boolean cancel) {
        setCancelable(cancel);
    }

    @Override
    public void show() {
        Activity activity = findActivity(getContext());
        // A null activity does not block showing.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A match-parent window lets the background cover the screen, while gravity keeps the
            // content at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.ad_picker_view_slide_anim);
        }
        // Applied at show time, so setTouchOutside should be called before show.
        setCanceledOnTouchOutside(touchOutside);
        if (mLifecycle != null) {
            // Registers again because dismiss removed the observer. Adding an already present
            // observer is ignored by LifecycleRegistry.
            mLifecycle.addObserver(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
        }
        // The guard means a second call, such as ON_DESTROY after a manual dismiss, only
        // unregisters.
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
