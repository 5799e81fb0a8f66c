package unnamed;

/**
 * 插屏广告弹窗的结果：finish 广告已展示完（点击或关闭），error 没有广告或展示失败
 */
public interface AdActivityCallback {
    void error();

    void finish();
}
