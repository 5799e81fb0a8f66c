// Stand-in for the outside Kuaishou ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): a plain stand-in, not the real
// SDK. Its load manager serves no ads: each load answers onError, posted on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {

    public static final int CODE_NO_AD = 204;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(CODE_NO_AD, "no ad"));
            }
        }
    };

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
