// Stand-in for the Baidu ad SDK's start-up as the ad aggregator calls it: a plain stand-in; the SDK stand-in
// (com.baidu.mobads) serves no ads, so there is nothing to start.
package unnamed;

public final class AdSdkInit {

    private AdSdkInit() {
    }

    public static void init(String appId) {
    }
}
