package unnamed;

/**
 * What an order item asks of the order list: open the address page of an order, open customer service on
 * WeChat, note that a pay was started, and reload the list once it is over.
 */
public interface OrderActionCallback {

    void onOpenUrl(String url);

    void onOpenWeChat();

    void onGoodsClick();

    void onReload();
}
