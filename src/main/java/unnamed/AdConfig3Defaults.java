package unnamed;

/**
 * The default handling of a pay view's action, for callbacks that hand it back: nothing more is done.
 */
public final class AdConfig3Defaults {

    private AdConfig3Defaults() {
    }

    public static void onAction(AdConfig3 callback, int action) {
    }
}
