// Stand-in for the outside Kuaishou ad SDK's ad loader (com.kwad.sdk.api.KsLoadManager): a plain stand-in, not the real SDK.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }
}
