/*
 * A RecyclerView permanently using one CoverFlowLayoutManger and passing its settings through to
 * it. The auto carousel is a self-reposting Runnable: startBanner posts it after
 * autoCarouselInterval, and each run asks the layout manager for the next item and posts itself
 * again. bannerRunning records whether the carousel should be active. Touches can therefore pause
 * it and resume it without changing that state.
 */
package com.comm.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式轮播列表（CoverFlowLayoutManger 布局），可按间隔自动轮播；手指按住时暂停，松开后继续
 */
public class RecyclerCoverFlow extends RecyclerView {

    private final CoverFlowLayoutManger coverFlowLayoutManger = new CoverFlowLayoutManger();
    private long autoCarouselInterval = 3000;
    private boolean automaticCarousel = false;
    private boolean bannerRunning = false;

    private final Runnable carouselTask = new Runnable() {
        @Override
        public void run() {
            coverFlowLayoutManger.carouselToNext();
            // It posts again even when carouselToNext moved nothing, for example with fewer than 2
            // items, so ticking continues until stopBanner or detach.
            postDelayed(this, autoCarouselInterval);
        }
    };

    public RecyclerCoverFlow(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(coverFlowLayoutManger);
        // Removes the edge glow at both ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * This only turns looping on. Nothing here turns it off.
     */
    public void setLoop() {
        coverFlowLayoutManger.setLoop(true);
    }

    public void setAlphaItem(boolean alphaItem) {
        coverFlowLayoutManger.setAlphaItem(alphaItem);
    }

    public void setIntervalRatio(float intervalRatio) {
        coverFlowLayoutManger.setIntervalRatio(intervalRatio);
    }

    public void setZoomRatio(float zoomRatio) {
        coverFlowLayoutManger.setZoomRatio(zoomRatio);
    }

    public void setAutoCarouselInterval(long interval) {
        // Takes effect on the next post. A run already queued keeps its old delay.
        this.autoCarouselInterval = interval;
    }

    public void setAutomaticCarousel(boolean automaticCarousel) {
        this.automaticCarousel = automaticCarousel;
        if (!automaticCarousel) {
            stopBanner();
        }
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnItemSelectedListener listener) {
        coverFlowLayoutManger.setOnItemSelectedListener(listener);
    }

    public void startBanner() {
        // Stopping first means repeated calls never leave two runs queued.
        stopBanner();
        // startBanner does nothing until setAutomaticCarousel(true) has been called.
        if (!automaticCarousel) {
            return;
        }
        bannerRunning = true;
        postDelayed(carouselTask, autoCarouselInterval);
    }

    public void stopBanner() {
        bannerRunning = false;
        removeCallbacks(carouselTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bannerRunning) {
                    // Pauses while the finger is down but leaves bannerRunning set, so release can
                    // resume.
                    removeCallbacks(carouselTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (bannerRunning) {
                    // Removing first avoids a duplicate. Resuming waits a full interval after
                    // release.
                    removeCallbacks(carouselTask);
                    postDelayed(carouselTask, autoCarouselInterval);
                }
                break;
            default:
                break;
        }
        // Touches are still passed on, so dragging works normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending run is dropped so it cannot fire after detach. Nothing reposts it on
        // reattach until startBanner is called or a touch ends while bannerRunning is still set.
        removeCallbacks(carouselTask);
        super.onDetachedFromWindow();
    }
}
