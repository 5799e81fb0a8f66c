package unnamed;

import android.view.View;

/** What an ad network's loader tells about the ad of a slot: loaded (with its view), failed, exposed, clicked. */
public interface AdCallback2 {

    void onAdLoaded(View adView, String platform, AdSlot slot, int showMillis);

    void onAdError(String message, int code, String platform, AdSlot slot);

    void onAdExposed(View adView, String platform, AdSlot slot);

    void onAdClicked(View adView, AdSlot slot);
}
