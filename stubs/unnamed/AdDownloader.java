// Stand-in for the ad SDK's app downloader: a plain stand-in; no ad is served, so there is nothing to download.
package unnamed;

import android.content.Context;

public final class AdDownloader {

    private final Context context;
    private final AdData ad;
    private AdStateListener stateListener;

    public AdDownloader(Context context, AdData ad) {
        this.context = context;
        this.ad = ad;
    }

    public void setStateListener(AdStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void start(String url) {
    }
}
