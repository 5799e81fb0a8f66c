// Stand-in for the ad SDK's failure tracking upload: a plain stand-in that counts the failures and sends nothing.
package unnamed;

public final class AdTracker {

    private static int tracked;

    private AdTracker() {
    }

    public static synchronized void track() {
        tracked++;
    }
}
