package unnamed;

/**
 * 广告请求回调（与 {@link AdListener2} 相同的事件）
 */
public interface AdRequestListener extends AdListener2 {
}
