// Stand-in for the outside ad library's ad configuration service implementation (com.comm.ads): a plain stand-in,
// not the real library. It has no configuration server: a request for the configuration succeeds at once (posted on
// the main looper) with no positions, every position reads as closed, and showing an ad fails with "no ad".
package com.comm.ads.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AdConfig;
import unnamed.AdConfigCallback;

@Route(path = "/adStub/config")
public class OsAdConfigServiceImpl implements OsAdConfigService {

    /** Status of a position that is not open. */
    public static final int STATUS_CLOSED = 1;
    public static final int CODE_NO_AD = 204;
    public static final String MESSAGE_NO_AD = "no ad";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Context context, String appId, AdConfigCallback callback) {
        requestAdConfig(context, appId, callback);
    }

    @Override
    public void requestAdConfig(Context context, String appId, AdConfigCallback callback) {
        this.appId = appId;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    @Override
    public void preload(String appId, AdConfigCallback callback) {
        requestAdConfig(null, appId, callback);
    }

    @Override
    public AdConfig getAdConfig(String adPosition) {
        return null;
    }

    @Override
    public int getAdStatus(String adPosition) {
        return STATUS_CLOSED;
    }

    @Override
    public int getAdSwitchState(String adPosition) {
        return getAdStatus(adPosition);
    }

    @Override
    public int getAdPositionState(String adPosition) {
        return getAdStatus(adPosition);
    }

    @Override
    public int getConfigValue(String key) {
        return getAdStatus(key);
    }

    @Override
    public boolean isAdAvailable(String adPosition) {
        return getAdStatus(adPosition) == 0;
    }

    @Override
    public boolean isAdEnabled(String adPosition) {
        return getAdStatus(adPosition) == 0;
    }

    @Override
    public boolean isReady(String adPosition) {
        return false;
    }

    @Override
    public void showAd(Context context, String adPosition, AdConfigCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFailed(CODE_NO_AD, MESSAGE_NO_AD));
        }
    }

    @Override
    public void clearAdCache() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onHotStart() {
    }

    @Override
    public int V(String adPosition) {
        return getAdStatus(adPosition);
    }

    @Override
    public void J2() {
    }

    @Override
    public void l4() {
    }

    @Override
    public void s3(Context context, String appId, AdConfigCallback callback) {
        requestAdConfig(context, appId, callback);
    }

    @Override
    public void x3(String appId, AdConfigCallback callback) {
        requestAdConfig(null, appId, callback);
    }

    @Override
    public void a0(Context context, String fileName) {
    }
}
