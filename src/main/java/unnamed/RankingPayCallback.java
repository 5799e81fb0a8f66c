/*
 * Adds a payment-success notice to the ranking dialog's button hooks.
 */
package unnamed;

/**
 * 排行榜支付成功后的回调
 */
public interface RankingPayCallback extends RankingCallback {

    void onSuccess();
}
