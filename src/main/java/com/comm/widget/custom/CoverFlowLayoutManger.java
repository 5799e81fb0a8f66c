/*
 * Lays out a horizontal carousel driven by one continuous scroll offset. Position i is centered
 * when offset equals i * interval, and interval is measured on the first layout as item 0's width
 * times intervalRatio. Each layout or scroll detaches every view and re-adds up to five items
 * around the center. Each item is scaled, and optionally faded, by its distance, and farther items
 * are added first so nearer ones draw on top. When scrolling goes idle, the view is snapped to the
 * nearest item, and once it is aligned a newly centered item is reported to the listener. The
 * recyclerView field is set only while attached, and carouselToNext needs it.
 */
package com.comm.widget.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 画廊式横向 LayoutManager：当前项居中、最大、不透明，两侧的项按离中心的距离缩小（可选变淡）并压在当前项下面；
 * 相邻两项中心的间距 = 项宽 * intervalRatio；可循环；滚动停下时自动对齐到最近一项并回调 OnItemSelectedListener
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    private boolean loop = false;
    private boolean alphaItem = false;
    private float intervalRatio = 0.5f;
    private float zoomRatio = 1.2f;

    /** 滚过的距离（像素），第 i 项居中时为 i * interval */
    private float offset = 0f;
    private float interval;

    private int lastSelected = -1;
    /** 项间距还没量出来时请求跳到的项，等首次布局量出间距后再定位 */
    private int pendingPosition = RecyclerView.NO_POSITION;
    /** 这次选中是否由自动轮播引起 */
    private boolean carouselScrolling = false;
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;

    public void setLoop(boolean loop) {
        this.loop = loop;
        requestLayout();
    }

    public void setAlphaItem(boolean alphaItem) {
        this.alphaItem = alphaItem;
        requestLayout();
    }

    public void setIntervalRatio(float intervalRatio) {
        this.intervalRatio = intervalRatio;
        // Zeroing interval makes the next onLayoutChildren measure it again with the new ratio.
        interval = 0f;
        requestLayout();
    }

    public void setZoomRatio(float zoomRatio) {
        // Values below 1 are raised to 1, so the scale formula can only shrink side items. At
        // exactly 1, every item stays full size.
        this.zoomRatio = Math.max(1f, zoomRatio);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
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

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter forgets the measured interval, position and selection, so the next layout
        // measures again from item 0 and reports the selection afresh.
        removeAllViews();
        offset = 0f;
        interval = 0f;
        lastSelected = -1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0f;
            lastSelected = -1;
            return;
        }
        // Only item 0 is measured, and only once. A 300 px wide item with ratio 0.5 gives an
        // interval of 150. The floor of 1 keeps offset / interval from dividing by zero.
        if (interval <= 0f) {
            View scrap = recycler.getViewForPosition(0);
            measureChildWithMargins(scrap, 0, 0);
            interval = Math.max(1f, getDecoratedMeasuredWidth(scrap) * intervalRatio);
            removeAndRecycleView(scrap, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Applies a scrollToPosition request that arrived before the interval was known.
            offset = pendingPosition * interval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        if (!loop) {
            // Without looping, the offset is clamped into [0, (count - 1) * interval], for example
            // after the item count shrinks.
            offset = Math.max(0f, Math.min(offset, maxOffset()));
        }
        layoutItems(recycler);
        // Reports the selection when layout alone, such as a data change or scrollToPosition,
        // changed the centered item.
        if (getSelectedPosition() != lastSelected) {
            lastSelected = -1;
            dispatchSelected();
        }
    }

    private float maxOffset() {
        // For example, 5 items at interval 150 give 600, and an empty list gives 0.
        return Math.max(0, getItemCount() - 1) * interval;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // All views go to scrap so each pass starts from nothing. Scrapped views that are not
        // reused are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || interval <= 0f) {
            return;
        }
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // This is the unwrapped center index. With looping it may be negative or at least count,
        // and wrap maps it back.
        int center = Math.round(offset / interval);
        // 两侧各摆两项
        int reach = 2;
        List<int[]> items = new ArrayList<>();
        for (int i = center - reach; i <= center + reach; i++) {
            if (!loop && (i < 0 || i >= count)) {
                continue;
            }
            // Each entry holds {unwrapped index, pixel distance from the center}. With offset 160
            // and interval 150, center is 1, and indices -1..3 get distances -310, -160, -10, 140
            // and 290.
            items.add(new int[]{i, Math.round(i * interval - offset)});
        }
        // 循环且项数不够铺满时，每项只放离中心最近的那一次
        Collections.sort(items, (a, b) -> Math.abs(a[1]) - Math.abs(b[1]));
        Set<Integer> placed = new HashSet<>();
        List<int[]> unique = new ArrayList<>();
        for (int[] item : items) {
            // With looping over 3 items, indices -1 and 2 both wrap to 2. Because the list is
            // sorted by distance, only the nearer copy is kept.
            if (placed.add(wrap(item[0]))) {
                unique.add(item);
            }
        }
        items = unique;
        // 离中心远的先加，近的后加，近的盖在上面
        Collections.reverse(items);
        for (int[] item : items) {
            int position = wrap(item[0]);
            int distance = item[1];
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The item is centered horizontally on the parent center shifted by its distance, and
            // centered vertically.
            int left = parentCenterX + distance - w / 2;
            int top = parentCenterY - h / 2;
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            // The fraction is 0 at the center and reaches 1 at one interval away. With zoomRatio
            // 1.2, a distance of 75 at interval 150 gives fraction 0.5 and scale 1 - (1 - 0.833) *
            // 0.5 ≈ 0.917. Items one or more intervals away stay at about 0.833.
            float fraction = Math.min(1f, Math.abs(distance) / interval);
            float scale = 1f - (1f - 1f / zoomRatio) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Alpha falls from 1 at the center to 0.5 at one interval or more.
            child.setAlpha(alphaItem ? 1f - 0.5f * fraction : 1f);
        }
        // The scrap list is copied because removeAndRecycleView changes it during the loop.
        List<RecyclerView.ViewHolder> scraps = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scraps) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that nothing was consumed.
        if (getChildCount() == 0 || dx == 0 || interval <= 0f) {
            return 0;
        }
        float target = offset + dx;
        if (!loop) {
            target = Math.max(0f, Math.min(target, maxOffset()));
        }
        // When clamped, consumed is less than dx, so RecyclerView sees the edge. For example,
        // offset 590, maximum 600 and dx 30 give 10.
        int consumed = Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    private int wrap(int position) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // For example, with count 5, -1 maps to 4 and 7 maps to 2.
        return ((position % count) + count) % count;
    }

    /**
     * 当前居中的项
     */
    public int getSelectedPosition() {
        if (interval <= 0f) {
            return 0;
        }
        // Rounds to the nearest item. Offset 224 at interval 150 gives 1.49, which selects 1.
        return wrap(Math.round(offset / interval));
    }

    /**
     * Returns the pixel distance to scroll, not a position. With looping it takes the shorter way.
     * With 5 items, item 4 centered and target 0, delta -4 becomes +1, so it moves forward one
     * interval instead of back four.
     */
    private int offsetToPosition(int position) {
        if (interval <= 0f) {
            return 0;
        }
        if (!loop) {
            return Math.round(position * interval - offset);
        }
        // 循环时走最近的方向
        int count = getItemCount();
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
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Before measurement, offsetToPosition returns 0, so the offset is unchanged and
        // onLayoutChildren applies the stored position later.
        if (interval <= 0f) {
            pendingPosition = position;
        }
        offset += offsetToPosition(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (loop) {
            // With looping, any index is wrapped into range instead of being rejected.
            position = wrap(position);
        } else if (position < 0 || position >= getItemCount()) {
            return;
        }
        recyclerView.smoothScrollBy(offsetToPosition(position), 0);
    }

    /**
     * 自动轮播：滚到下一项（不循环时到末尾回到第一项）
     */
    void carouselToNext() {
        if (recyclerView == null || getItemCount() < 2 || interval <= 0f) {
            return;
        }
        carouselScrolling = true;
        // Next comes from the rounded current position. With looping it may pass count, and layout
        // wraps it.
        int next = Math.round(offset / interval) + 1;
        if (!loop && next >= getItemCount()) {
            // At the last item without looping, it scrolls back across all items to the first.
            recyclerView.smoothScrollBy(offsetToPosition(0), 0);
        } else {
            recyclerView.smoothScrollBy(Math.round(next * interval - offset), 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A drag by the user means the coming selection is not caused by the carousel.
            carouselScrolling = false;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE && interval > 0f) {
            // 停下时对齐到最近一项
            int delta = Math.round(Math.round(offset / interval) * interval - offset);
            if (delta != 0 && recyclerView != null) {
                recyclerView.smoothScrollBy(delta, 0);
                return;
            }
            dispatchSelected();
            carouselScrolling = false;
        }
    }

    private void dispatchSelected() {
        if (getItemCount() == 0 || interval <= 0f) {
            return;
        }
        int selected = getSelectedPosition();
        // Only a change of the centered item is reported.
        if (selected == lastSelected) {
            return;
        }
        lastSelected = selected;
        if (onItemSelectedListener == null) {
            return;
        }
        // The position callback always fires. The view callback fires only if an attached child is
        // found.
        onItemSelectedListener.onItemSelected(selected);
        View selectedView = findCenterView();
        if (selectedView != null) {
            onItemSelectedListener.onItemViewSelected(selectedView, carouselScrolling);
        }
    }

    private View findCenterView() {
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the decorated layout bounds, which setScaleX and setScaleY do not change.
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - parentCenterX);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        /**
         * @param view     居中的项
         * @param isLooper 是否由自动轮播选中
         */
        void onItemViewSelected(View view, boolean isLooper);
    }
}
