package unnamed;

/**
 * 广告请求回调（与 {@link AdListener2} 相同的事件），以及退出弹窗的两个按钮
 */
public interface AdListener extends AdListener2 {
    /** 退出弹窗：继续浏览 */
    default void onContinueBrowsing() {
    }

    /** 退出弹窗：确认退出 */
    default void onConfirmExit() {
    }
}
