package unnamed;

/**
 * Events of a pay view (the ranking / commodity pay views and dialogs): closed, pay type chosen, paid,
 * ranking clicked. Each page handles the ones it needs.
 */
public interface AdConfig3 {
    default void onClose() {
    }

    default void onPayTypeSelected(int payType) {
    }

    default void onPaid(int amount, String orderNo) {
    }

    default void onPaySuccess(int orderId, String orderNo) {
    }

    default void onPayResult(int result) {
    }

    default void onRankingClick(int id, String source) {
    }

    default void onAction(int action) {
    }
}
