package unnamed;

/**
 * The default handling of a pay view's result, for listeners that hand it back: nothing more is done.
 */
public final class PayCallbackDefaults {

    private PayCallbackDefaults() {
    }

    public static void handleDefault(AdConfig3 callback, int result) {
    }
}
