// Stand-in for the Kuaishou ad SDK's start-up as the ad aggregator calls it: a plain stand-in; the SDK stand-in
// (com.kwad) serves no ads, so there is nothing to start.
package unnamed;

import android.content.Context;

public final class SdkInitializer2 {

    private SdkInitializer2() {
    }

    public static void init(Context context, String appId) {
    }
}
