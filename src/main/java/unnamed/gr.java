package unnamed;

/**
 * 列表“加载更多”底栏的视图：布局及其中加载中、加载失败、已到底三种状态的视图 id
 */
public abstract class gr {
    /** 底栏布局 */
    public abstract int b();

    /** 已到底的视图 */
    public abstract int c();

    /** 加载失败的视图 */
    public abstract int d();

    /** 加载中的视图 */
    public abstract int f();
}
