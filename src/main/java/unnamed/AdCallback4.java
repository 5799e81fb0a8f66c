package unnamed;

/**
 * 激励广告的结果：next 看完后继续，error 广告加载失败
 */
public interface AdCallback4 {
    void next();

    void error();
}
