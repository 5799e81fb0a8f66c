/*
 * One method per dialog choice; only the phone binding passes data.
 */
package unnamed;

/**
 * 红包兑换弹框的选择：兑换话费、开通会员、去购物页、提交手机号、关闭
 */
public interface ExchangeCallback {
    void onExchange();

    void onOpenVip();

    void onOpenPage();

    void onBindPhone(String mobile);

    void cancel();
}
