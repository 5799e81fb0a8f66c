// Stand-in for the outside Baidu ad SDK's feed ad loader (com.baidu.mobads.sdk.api.BaiduNativeManager): a plain
// stand-in, not the real SDK. It serves no ads: each load answers onNoAd, posted on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {

    public static final int CODE_NO_AD = 204;

    private final Context context;
    private final String placementId;
    private int bidFloor;
    private boolean cacheVideoOnlyWifi;

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
        this.cacheVideoOnlyWifi = onlyWifi;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(CODE_NO_AD, "no ad"));
        }
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String errorMsg);

        void onNoAd(int errorCode, String errorMsg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
