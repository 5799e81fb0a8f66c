package unnamed;

/**
 * The default handling of a failed ad-config request, for listeners that hand it back: the page goes on as it
 * does without ads, so nothing more is done.
 */
public final class AdInitCallbackDefaults {

    private AdInitCallbackDefaults() {
    }

    public static void onFailed(AdConfigCallback callback, int code, String msg) {
    }
}
