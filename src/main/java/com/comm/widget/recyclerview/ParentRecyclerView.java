/*
 * The outer list of a nested pair whose inner ChildRecyclerView is supplied by EnableListener. Its
 * layout manager refuses vertical scrolling while the child is away from its top. While the outer
 * list is at its bottom, touch moves are forwarded to the child with scrollBy. Flings go to the
 * child if it is scrolled, otherwise to the outer list; when the outer list then hits bottom,
 * onScrolled passes the child half the remaining downward velocity. After scrolls, a change
 * between top and not-top is reported to both listeners. initLayoutManager must be called for the
 * scroll lock to apply.
 */
package com.comm.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套父列表：最后一项里放着 ChildRecyclerView（由 EnableListener 给出当前的那个）。
 * 父列表滚到底后，上拉和甩动交给子列表；子列表不在顶部时父列表不动。
 * 滚到顶/离开顶部时通知 RecyclerStateListener / ScrollChangeListener（页面据此开关下拉刷新）。
 */
public class ParentRecyclerView extends RecyclerView {

    /**
     * Queried on each use rather than cached, so it can return a different inner list over time.
     */
    public interface EnableListener {
        ChildRecyclerView getChildRecyclerView();
    }

    private EnableListener mEnableListener;
    private RecyclerStateListener mStateListener;
    private ScrollChangeListener mScrollChangeListener;
    /**
     * Boxed so null means nothing reported yet; the first scroll therefore always notifies.
     */
    private Boolean mAtTop;
    /**
     * Last touch Y in this view, used to compute the delta of each move.
     */
    private float mLastY;
    /**
     * Velocity of the current outer fling, held until the outer list reaches its bottom.
     */
    private int mFlingVelocityY;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void initLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                ChildRecyclerView child = getChildRecyclerView();
                // Without a child the outer list scrolls normally; otherwise it scrolls only while
                // the child is at its top.
                return child == null || child.isScrollTop();
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
    }

    /** 该位置的条目当前是否在屏幕上 */
    public boolean isVisibleItem(int position) {
        // Any other layout manager reports false.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        return position >= layoutManager.findFirstVisibleItemPosition()
                && position <= layoutManager.findLastVisibleItemPosition();
    }

    public void setEnableListener(EnableListener listener) {
        this.mEnableListener = listener;
    }

    public void setChangeListener(RecyclerStateListener listener) {
        this.mStateListener = listener;
    }

    /**
     * Overloaded by listener type, so both listeners can be set at once.
     */
    public void setChangeListener(ScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    /**
     * 回到最上面：子列表和父列表都滚回顶部
     */
    public void reset() {
        ChildRecyclerView child = getChildRecyclerView();
        if (child != null) {
            child.stopScroll();
            child.scrollToPosition(0);
        }
        stopScroll();
        scrollToPosition(0);
    }

    private ChildRecyclerView getChildRecyclerView() {
        return mEnableListener == null ? null : mEnableListener.getChildRecyclerView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new touch stops running flings in both lists and clears the pending handoff, so the
        // finger starts from a still state.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mFlingVelocityY = 0;
            stopScroll();
            ChildRecyclerView child = getChildRecyclerView();
            if (child != null) {
                child.stopScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float y = e.getY();
            // Positive dy means the finger moved up; a last Y of 500 and a new Y of 470 give dy
            // 30.
            int dy = (int) (mLastY - y);
            mLastY = y;
            ChildRecyclerView child = getChildRecyclerView();
            // 父列表已到底：上拉、以及子列表未回顶时的下拉都交给子列表
            if (child != null && !canScrollVertically(1) && (dy > 0 || !child.isScrollTop())) {
                child.scrollBy(0, dy);
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        ChildRecyclerView child = getChildRecyclerView();
        // While the child is scrolled, it takes the fling in either direction.
        if (child != null && !child.isScrollTop()) {
            return child.fling(velocityX, velocityY);
        }
        boolean fling = super.fling(velocityX, velocityY);
        mFlingVelocityY = fling ? velocityY : 0;
        // If the outer fling fails while scrolling toward the end and the outer list is at its
        // bottom, the child gets the full velocity.
        if (!fling && velocityY > 0 && child != null && !canScrollVertically(1)) {
            return child.fling(velocityX, velocityY);
        }
        return fling;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // An outer fling at 6000 that reaches the bottom continues in the child at 3000; the
        // velocity is cleared first so this happens only once.
        if (mFlingVelocityY > 0 && !canScrollVertically(1)) {
            ChildRecyclerView child = getChildRecyclerView();
            int velocity = mFlingVelocityY / 2;
            mFlingVelocityY = 0;
            if (child != null) {
                child.fling(0, velocity);
            }
        }
        // Runs after every scroll; notifyState filters out anything that is not a change.
        notifyState();
    }

    private void notifyState() {
        boolean atTop = !canScrollVertically(-1);
        // Repeats of the same state are dropped, so listeners see only transitions.
        if (mAtTop != null && mAtTop == atTop) {
            return;
        }
        mAtTop = atTop;
        if (mStateListener != null) {
            // The outer list being unable to scroll up maps to EXPANDED here and to TOP below.
            mStateListener.onStateChanged(atTop ? RecyclerStateListener.State.EXPANDED : RecyclerStateListener.State.COLLAPSED);
        }
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onStateChanged(atTop ? ScrollChangeListener.State.TOP : ScrollChangeListener.State.SCROLLED);
        }
    }
}
