/*
 * Gives CenterDialog the same lifecycle rules as the bottom dialog. It observes the LifecycleOwner
 * found from the context, refuses to show over a finishing or destroyed activity, and dismisses on
 * ON_DESTROY. dismiss unregisters and show registers again, so a reused dialog keeps following the
 * lifecycle.
 */
package com.comm.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.CenterDialog;

/**
 * 居中弹窗，跟着页面的生命周期：页面销毁时自动关闭，页面已结束时不再弹出
 */
public class BaseCenterDialogLife extends CenterDialog implements LifecycleEventObserver {

    private final Lifecycle mLifecycle;

    public BaseCenterDialogLife(@NonNull Context context, int layoutRes) {
        super(context, layoutRes);
        LifecycleOwner owner = findLifecycleOwner(context);
        mLifecycle = owner == null ? null : owner.getLifecycle();
        if (mLifecycle != null) {
            mLifecycle.addObserver(this);
        }
    }

    /**
     * Walks the ContextWrapper chain to the first LifecycleOwner, so a theme wrapper around an
     * activity yields that activity. It returns null if there is none. The bottom dialog uses it
     * too.
     */
    static LifecycleOwner findLifecycleOwner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
    }

    @Override
    public void show() {
        Activity activity = BaseBottomDialogLife.findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        // Needed because a previous dismiss removed the observer.
        if (mLifecycle != null) {
            mLifecycle.addObserver(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
        }
        // A repeated call, such as ON_DESTROY after a manual dismiss, only unregisters.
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
