/*
 * Callback through which the news list tells its owner whether the title shadow should be visible.
 */
package unnamed;

/** 资讯列表标题阴影的显示/隐藏。 */
public interface ShadowVisibilityListener {

    void isViewVisible(boolean visible);
}
