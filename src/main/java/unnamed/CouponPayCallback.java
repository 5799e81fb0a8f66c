package unnamed;

import android.content.Context;

/**
 * What the top card of a coupon pay page asks of its page: the operation slot to show, and the taps on its
 * pay channels, rules, customer service and feedback.
 */
public interface CouponPayCallback {

    String getCouponYywId();

    int getCouponYywBackground();

    void onClickWechat();

    void onClickAlipay();

    void onClickRegulation(Context context);

    void onClickCustomer(Context context);

    void onClickFeedback(Context context);

    void onClickStatistic(String event);
}
