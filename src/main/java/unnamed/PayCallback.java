package unnamed;

/**
 * Steps of the payment safety check dialogs: go on to the next check, check passed, dialog closed.
 */
public interface PayCallback {
    default void onPayNext(String orderNo) {
    }

    default void onPayDone(String orderNo) {
    }

    default void onClosed() {
    }
}
