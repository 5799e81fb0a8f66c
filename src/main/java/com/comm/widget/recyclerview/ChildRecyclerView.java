/*
 * The inner list of a nested pair. It records the velocity of each fling it starts. When an upward
 * fling (negative velocity) brings it to the top, onScrolled stops it and hands half the velocity
 * to the nearest ParentRecyclerView ancestor. Starting a drag clears the recorded velocity, so
 * only fling motion is handed over.
 */
package com.comm.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在 ParentRecyclerView 最后一项里的子列表：滚回顶部时把剩下的甩动交还给父列表
 */
public class ChildRecyclerView extends RecyclerView {

    /**
     * Vertical velocity of the current fling; 0 when no fling started or after a handoff.
     */
    private int mFlingVelocityY;

    public ChildRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * @return 是否已在顶部（不能再往上滚）
     */
    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        // A fling that did not start stores 0, so no handoff follows.
        mFlingVelocityY = fling ? velocityY : 0;
        return fling;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            mFlingVelocityY = 0;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mFlingVelocityY < 0 && isScrollTop()) {
            ParentRecyclerView parent = findParentRecyclerView();
            // A fling at -8000 becomes -4000 for the parent; the velocity is cleared before
            // stopScroll so the handoff happens only once.
            int velocity = mFlingVelocityY / 2;
            mFlingVelocityY = 0;
            stopScroll();
            if (parent != null) {
                parent.fling(0, velocity);
            }
        }
    }

    private ParentRecyclerView findParentRecyclerView() {
        ViewParent parent = getParent();
        // Walks up past the direct parent, because this list sits inside item views.
        while (parent != null) {
            if (parent instanceof ParentRecyclerView) {
                return (ParentRecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
