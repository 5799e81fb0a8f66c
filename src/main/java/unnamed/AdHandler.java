package unnamed;

import android.content.Context;
import android.view.View;

/** The ad SDK's handler of its ads: creates their views, acts on clicks and closes, tracks their events. */
public interface AdHandler {

    void setAdListener(AdEventListener listener);

    AdView createAdView(Context context, int width, int height);

    void setStateListener(AdStateListener listener);

    void onAdClick(AdData ad);

    void onAdClose(AdData ad);

    void loadImage(View imageView, String imageUrl);

    void trackAdEvent(AdData ad, int eventType);

    void initAd(AdRequestParams params, AdRequestConfig config, AdInitConfig initConfig);
}
