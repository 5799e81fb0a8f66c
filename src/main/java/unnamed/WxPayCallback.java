package unnamed;

/**
 * Asked when WeChat can't take a pay (it isn't installed) and the user chooses to pay with Alipay instead.
 */
public interface WxPayCallback {

    void onFallbackToAlipay();
}
