/*
 * Snaps after a user scroll or fling. autoSet becomes false on dragging or settling, and the next
 * idle state triggers one smoothScrollBy toward the nearest centered item.
 */
package com.comm.common_sdk.banner.layoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动停下时把最近的一项滚到正中（OverFlyingLayoutManager 用）
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    private boolean autoSet = true;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof OverFlyingLayoutManager)) {
            // Any other layout manager leaves the flag reset, so no snap is pending.
            autoSet = true;
            return;
        }
        if (!autoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            OverFlyingLayoutManager manager = (OverFlyingLayoutManager) layoutManager;
            // For example, offset 350 with interval 280 gives delta -70, which scrolls back to
            // item 1.
            int delta = manager.getOffsetToCenter();
            if (delta != 0) {
                if (manager.canScrollHorizontally()) {
                    recyclerView.smoothScrollBy(delta, 0);
                } else {
                    recyclerView.smoothScrollBy(0, delta);
                }
            }
            // The snap itself settles, and at its idle the delta is normally 0, so snapping does
            // not repeat.
            autoSet = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            autoSet = false;
        }
    }
}
