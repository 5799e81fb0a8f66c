/*
 * Fronts two ad services for the rest of the module through one shared instance that is created
 * when the class loads. One is a config service, used for open checks, resets and config requests;
 * the other is an ad library service, used for loading ads and a boolean switch. Each service is
 * looked up from the service locator on first use and cached in a field, so later calls reuse the
 * same object. Calls to the ad library are skipped when no service is found, while calls to the
 * config service are made without that check.
 */
package com.component.modifycity.ad;

import android.content.Context;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

import java.util.List;

import unnamed.AdConfigCallback;
import unnamed.AdListener;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

/**
 * <p>
 * 广告引擎相关服务放在这里
 */
public class QjCityAdEngineService {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built during class initialization, so getInstance needs no locking and every caller shares
     * the same cached delegates.
     */
    private static final QjCityAdEngineService mAdEngineService = new QjCityAdEngineService();

    private OsAdLibService adLibService = null;
    private OsAdConfigService adConfigService = null;

    private QjCityAdEngineService() {
    }

    /**
     * Caches the located config service; if the locator returns null, the field stays null and the
     * lookup is tried again on the next call.
     */
    private OsAdConfigService getAdConfigDelegate() {
        if (adConfigService == null) {
            adConfigService = ServiceLocator.getInstance().get(OsAdConfigService.class);
        }
        return adConfigService;
    }

    /**
     * Same lazy lookup for the ad library service; a null result is retried on each later call.
     */
    private OsAdLibService getAdServerDelegate() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().get(OsAdLibService.class);
        }
        return adLibService;
    }

    public static QjCityAdEngineService getInstance() {
        return mAdEngineService;
    }

    public List<Class> getSDKSceneActivityClassList() {
        return null;
    }

    public List<Class> getMidasClazzList() {

        return null;
    }

    /**
     * True only when the config delegate returns exactly 0 for this position; any other value
     * makes the position count as closed.
     */
    public boolean isOpen(String adPositionId) {
        return getAdConfigDelegate().V(adPositionId) == 0;
    }

    /**
     * 加载广告
     */
    public void loadAd(OsAdRequestParams adParams, AdListener adListener) {
        // Checked because the locator may return null; in that case the request is dropped and the
        // listener is never called back.
        if (getAdServerDelegate() != null) {
            getAdServerDelegate().L1(adParams, adListener);
        }
    }

    public void setBdAdConfig(boolean isOpen) {
        if (getAdServerDelegate() != null) {
            getAdServerDelegate().g3(isOpen);
        }
    }

    public void resetAdCloseClick() {
        getAdConfigDelegate().J2();
    }

    /**
     * 重置header参数
     */
    public void resetHeader() {
        getAdConfigDelegate().l4();
    }

    public void requestAdConfig(Context context, String appId, AdConfigCallback adConfigCallback) {
        getAdConfigDelegate().s3(context, appId, adConfigCallback);
    }

    public void requestYywConfig(String appId, AdConfigCallback adConfigCallback) {
        getAdConfigDelegate().x3(appId, adConfigCallback);
    }

    public void loadLocalConfig(Context context) {
        // Loads the local config with the given context and a fixed second argument.
        getAdConfigDelegate().a0(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
