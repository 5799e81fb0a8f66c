/*
 * All positions derive from one float, offset. scrollBy moves it, and layoutItems recomputes from
 * it which adapter positions are near the center, where they go and how much they shrink.
 * interval, the spacing between item centers, is measured from position 0 on the first layout
 * after creation or an adapter change, and it stays until the next adapter change. In infinite
 * mode offset is unbounded and virtual indices are wrapped modulo the item count; otherwise offset
 * is clamped between 0 and the last item.
 */
package com.comm.common_sdk.banner.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 轮播用的 LayoutManager：当前项居中，两侧的项按离中心的距离缩小（最小到 minScale）并叠在当前项下面，
 * 可无限循环；滚动停在某一项时回调 OnPageChangeListener。配合 CenterScrollListener 让停下时对齐到中心。
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Scale of an item that is one interval or more from the center; 1 means no shrinking.
     */
    private final float minScale;
    private final int itemSpace;
    private final int orientation;

    private boolean infinite = false;
    /**
     * Halved with integer division to get the number of items on each side, so 3 gives one, and 4
     * or 5 give two.
     */
    private int maxVisibleItemCount = 3;
    /** 平滑滚动的时长（毫秒），小于 0 时由 RecyclerView 按距离决定 */
    private int smoothScrollDuration = -1;

    /** 滚过的距离（像素），第 i 项居中时为 i * interval */
    private float offset = 0f;
    private int itemWidth;
    private int itemHeight;
    /**
     * Distance in pixels between neighbouring centers, 0 until measured. Width 300, minScale 0.8
     * and itemSpace 10 give 300*1.8/2 + 10 = 280, so a neighbour at 0.8 scale leaves a 10 px gap.
     */
    private float interval;

    /**
     * Starts at -1 so the first layout always reports a selection.
     */
    private int lastSelected = -1;
    private OnPageChangeListener onPageChangeListener;
    private RecyclerView recyclerView;

    public OverFlyingLayoutManager(float minScale, int itemSpace, int orientation) {
        this.minScale = minScale;
        this.itemSpace = itemSpace;
        this.orientation = orientation;
    }

    public void setInfinite(boolean infinite) {
        if (this.infinite == infinite) {
            return;
        }
        this.infinite = infinite;
        requestLayout();
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        this.maxVisibleItemCount = Math.max(1, maxVisibleItemCount);
        requestLayout();
    }

    public void setSmoothScrollDuration(int smoothScrollDuration) {
        this.smoothScrollDuration = smoothScrollDuration;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private boolean isHorizontal() {
        return orientation == OrientationHelper.HORIZONTAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0f;
            return;
        }
        // Only position 0 is measured, so every item is assumed to share its size along the scroll
        // axis.
        if (interval <= 0f) {
            View scrap = recycler.getViewForPosition(0);
            measureChildWithMargins(scrap, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(scrap);
            itemHeight = getDecoratedMeasuredHeight(scrap);
            int size = isHorizontal() ? itemWidth : itemHeight;
            interval = size * (1f + minScale) / 2f + itemSpace;
            removeAndRecycleView(scrap, recycler);
        }
        if (!infinite) {
            // Keeps offset in range if the item count dropped: with 3 items at interval 280 it is
            // clamped to at most 560.
            offset = Math.max(0f, Math.min(offset, maxOffset()));
        }
        layoutItems(recycler);
        dispatchSelectedIfChanged();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter restarts at the first item and forces interval to be measured again.
        removeAllViews();
        offset = 0f;
        interval = 0f;
        lastSelected = -1;
    }

    private float maxOffset() {
        return Math.max(0, getItemCount() - 1) * interval;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // Every child is scrapped and laid out from scratch; whatever is not picked up again stays
        // in the scrap list and is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || interval <= 0f) {
            return;
        }
        int center = Math.round(offset / interval);
        int half = maxVisibleItemCount / 2;
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;

        List<int[]> items = new ArrayList<>();
        // Includes one extra index on each side so an item sliding in during a scroll is already
        // present; the distance check then drops those still too far away.
        for (int i = center - half - 1; i <= center + half + 1; i++) {
            if (!infinite && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i * interval - offset;
            // With one item per side and interval 280 the cutoff is 421 px, so an item 420 px away
            // is kept and one 560 px away is not.
            if (Math.abs(distance) > (half + 0.5f) * interval + 1f) {
                continue;
            }
            items.add(new int[]{i, Math.round(distance)});
        }
        // 离中心远的先加，近的后加，近的盖在上面
        Collections.sort(items, (a, b) -> Math.abs(b[1]) - Math.abs(a[1]));
        for (int[] item : items) {
            // Maps virtual indices from infinite mode to adapter positions: -1 with 5 items
            // becomes 4.
            int position = ((item[0] % count) + count) % count;
            float distance = item[1];
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int left;
            int top;
            if (isHorizontal()) {
                // Centers the child on the parent's padded center, shifted by its distance along
                // the scroll axis.
                left = parentCenterX + Math.round(distance) - w / 2;
                top = parentCenterY - h / 2;
            } else {
                left = parentCenterX - w / 2;
                top = parentCenterY + Math.round(distance) - h / 2;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            float fraction = Math.min(1f, Math.abs(distance) / interval);
            // Shrinks linearly with distance: 140 px at interval 280 and minScale 0.8 gives a
            // scale of 0.9.
            float scale = 1f - (1f - minScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // Copied because removeAndRecycleView changes the scrap list while it is being iterated.
        List<RecyclerView.ViewHolder> scraps = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scraps) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0 || interval <= 0f) {
            return 0;
        }
        float target = offset + delta;
        if (!infinite) {
            // At an edge the target is clamped, so consumed is smaller than the requested delta
            // and RecyclerView sees the rest as not scrolled.
            target = Math.max(0f, Math.min(target, maxOffset()));
        }
        int consumed = Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        if (onPageChangeListener != null) {
            // Offset 350 at interval 280 reports position 1, fraction 0.25 and 70 px. A negative
            // offset in infinite mode floors below 0 and is then wrapped.
            float pageOffset = offset / interval;
            int position = (int) Math.floor(pageOffset);
            float positionOffset = pageOffset - position;
            onPageChangeListener.onPageScrolled(wrap(position), positionOffset, Math.round(positionOffset * interval));
        }
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isHorizontal() ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isHorizontal() ? 0 : scrollBy(dy, recycler);
    }

    private int wrap(int position) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        return ((position % count) + count) % count;
    }

    /**
     * 当前居中的项
     */
    public int getCurrentPosition() {
        if (interval <= 0f) {
            return 0;
        }
        return wrap(Math.round(offset / interval));
    }

    /**
     * 离最近的一项居中还差多少像素
     */
    public int getOffsetToCenter() {
        if (interval <= 0f) {
            return 0;
        }
        // Signed pixels to the nearest center: offset 350 at interval 280 rounds to item 1 and
        // returns 280 - 350 = -70.
        return Math.round(Math.round(offset / interval) * interval - offset);
    }

    private int offsetToPosition(int position) {
        if (interval <= 0f) {
            return 0;
        }
        if (!infinite) {
            return Math.round(position * interval - offset);
        }
        // 无限循环时走最近的方向
        int count = getItemCount();
        // With 5 items, current index 6 (position 1) and target 4, delta 3 exceeds 2 and becomes
        // -2, so the scroll moves back two items instead of forward three.
        int current = Math.round(offset / interval);
        int delta = position - wrap(current);
        if (delta > count / 2) {
            delta -= count;
        } else if (delta < -count / 2) {
            delta += count;
        }
        return Math.round((current + delta) * interval - offset);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps without animation; the layout pass that follows reports the new selection.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        offset += offsetToPosition(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (infinite) {
            // Infinite mode accepts any index and wraps it, while finite mode ignores out-of-range
            // indices.
            position = wrap(position);
        } else if (position < 0 || position >= getItemCount()) {
            return;
        }
        int delta = offsetToPosition(position);
        int duration = smoothScrollDuration < 0 ? RecyclerView.UNDEFINED_DURATION : smoothScrollDuration;
        if (isHorizontal()) {
            // Uses the RecyclerView passed in, which carries out the scroll through scrollBy.
            recyclerView.smoothScrollBy(delta, 0, null, duration);
        } else {
            recyclerView.smoothScrollBy(0, delta, null, duration);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The selection is reported only once scrolling stops, not on every frame.
            dispatchSelectedIfChanged();
        }
    }

    private void dispatchSelectedIfChanged() {
        if (getItemCount() == 0 || interval <= 0f) {
            return;
        }
        int current = getCurrentPosition();
        // Fires only on a change, so repeated layouts on the same item stay silent.
        if (current != lastSelected) {
            lastSelected = current;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(current);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        /**
         * position arrives already wrapped into the adapter range.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    /**
     * 只关心其中一个回调时用
     */
    public static class OnPageChangeListenerAdapter implements OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }
}
