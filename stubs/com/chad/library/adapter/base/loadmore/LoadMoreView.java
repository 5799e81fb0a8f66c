// Stands in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.loadmore.LoadMoreView: the "load
// more" footer of a list, its layout and the ids of its loading, load-failed and load-ended views.
package com.chad.library.adapter.base.loadmore;

/**
 * 列表“加载更多”底栏的视图：布局及其中加载中、加载失败、已到底三种状态的视图 id
 */
public abstract class LoadMoreView {
    /** 底栏布局 */
    public abstract int getLayoutId();

    /** 已到底的视图 */
    public abstract int getLoadEndViewId();

    /** 加载失败的视图 */
    public abstract int getLoadFailViewId();

    /** 加载中的视图 */
    public abstract int getLoadingViewId();
}
