package unnamed;

/**
 * The default handling of a gift chosen in the retain popup, for listeners that hand it back: nothing more is done.
 */
public final class RetainListenerHelper {

    private RetainListenerHelper() {
    }

    public static void notifyGiftSelected(RetainAdManager.RetainListener listener, String giftName) {
    }
}
