// Stand-in for the ad SDK's start-up: a plain stand-in; no ad is served, so there is nothing to start.
package unnamed;

public final class AdInitializer {

    private AdInitializer() {
    }

    public static void initialize() {
    }

    public static void start(AdRequestParams params, AdRequestConfig config, AdInitConfig initConfig) {
    }
}
