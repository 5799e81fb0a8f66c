// Stand-in for the ad SDK's global switch: a plain stand-in; no ad is served, so the SDK is off.
package unnamed;

public final class AdGlobalConfig {

    public static boolean enabled = false;

    private AdGlobalConfig() {
    }
}
