package unnamed;

/**
 * 只发起请求、不关心结果的广告配置回调
 */
public abstract class RequestCallback implements AdConfigCallback {
}
