// Stand-in for the outside Baidu ad SDK's content feed loader (com.baidu.mobads.sdk.api.NativeCPUManager): a plain
// stand-in, not the real SDK. It serves no content: each load answers onAdError, posted on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public static final int CODE_NO_AD = 204;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no ad", CODE_NO_AD));
        }
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String reason, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener callback);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** Lets the app answer a landing-page event. */
    public interface DataPostBackListener {
    }
}
