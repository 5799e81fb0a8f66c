/*
 * A blank view that drives an externally supplied Handler: attaching and each window focus change
 * clear the handler's pending work and post message 1, and detaching clears it. The focus flag and
 * listener are only stored here, for whatever handles that message.
 */
package com.pelnovo.weather.utils.exposure;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ExposureListener;

public class QjEmptyView extends View {

    /**
     * Supplied by the owner; while it is null, start and stop do nothing.
     */
    public Handler handler;

    public boolean windowFocused;

    public ExposureListener listener;

    public QjEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {

        // Clearing first means the attach plus repeated focus changes leave a single pending
        // message 1 instead of stacking several.
        this.stop();

        if (null != this.handler) {
            this.handler.sendEmptyMessage(1);
        }
    }

    public final void stop() {

        if (null != this.handler) {
            // A null token removes every pending callback and message on this handler, not only
            // message 1.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stop();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.windowFocused = hasWindowFocus;
        this.start();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }
}
