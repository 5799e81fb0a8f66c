/*
 * Callback base for ParentRecyclerView's top state; onStateChanged does nothing by default, so
 * subclasses override it.
 */
package com.comm.widget.recyclerview;

/**
 * 嵌套父列表的展开状态：滚到顶为 EXPANDED，离开顶部为 COLLAPSED
 */
public abstract class RecyclerStateListener {

    public enum State {
        EXPANDED,
        COLLAPSED
    }

    public void onStateChanged(State state) {
    }
}
