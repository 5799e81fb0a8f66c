/*
 * Callback base for ParentRecyclerView's scroll position; override onStateChanged, which is empty
 * by default.
 */
package com.comm.widget.recyclerview;

/**
 * 嵌套父列表的滚动状态：在顶部为 TOP，离开顶部为 SCROLLED
 */
public abstract class ScrollChangeListener {

    public enum State {
        TOP,
        SCROLLED
    }

    public void onStateChanged(State state) {
    }
}
