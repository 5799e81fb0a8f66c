package unnamed;

/**
 * The page behind a phone-bill pay view: the view was closed, or its pay went through.
 */
public interface PayViewCallback {

    void onClose();

    void onPaySuccess();
}
