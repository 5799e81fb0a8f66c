/*
 * A single callback carrying whether the news area is now visible.
 */
package unnamed;

/** 首页资讯卡片是否滑到顶部（资讯区可见）的通知，资讯框据此显示/隐藏标题阴影。 */
public interface TabStatusListener {

    void onNewsVisibleChanged(boolean visible);
}
