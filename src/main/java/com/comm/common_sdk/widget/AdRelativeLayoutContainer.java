/*
 * RelativeLayout that relays its window attach, detach, focus and visibility changes to a single
 * optional ViewStatusListener after running the base handling. Setting a listener replaces any
 * earlier one and null disables relaying; nothing is replayed, so a listener added once the view
 * is attached misses that attach.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ViewStatusListener;

/**
 * 广告容器：把自己挂上/离开窗口、窗口焦点和可见性的变化告诉监听者（广告曝光计时用）
 */
public class AdRelativeLayoutContainer extends RelativeLayout {

    /**
     * One listener only; it survives detach and stays referenced until replaced.
     */
    private ViewStatusListener mViewStatusListener;

    public AdRelativeLayoutContainer(Context context) {
        super(context);
    }

    public AdRelativeLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdRelativeLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewStatusListener(ViewStatusListener listener) {
        this.mViewStatusListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        // Base attach work runs before the listener hears about it.
        super.onAttachedToWindow();
        if (mViewStatusListener != null) {
            mViewStatusListener.onAttachToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when no listener is set.
        if (mViewStatusListener != null) {
            mViewStatusListener.onDetachFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewStatusListener != null) {
            // The flag is forwarded as-is; focus may change often while attached, for example when
            // another window such as a dialog takes focus.
            mViewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mViewStatusListener != null) {
            // Window-level visibility constant (VISIBLE, INVISIBLE or GONE), not this view's own
            // visibility.
            mViewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }
}
