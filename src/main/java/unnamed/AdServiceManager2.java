/*
 * Funnels ad requests through one shared instance: slot availability comes from the config
 * service, while loading and preloading are handed to the ad library service. Both services are
 * looked up from ServiceLocator on first use and then cached in public fields, so later calls
 * reuse the same objects instead of asking the locator again.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * 功能：集中管理广告请求逻辑
 */
public class AdServiceManager2 {
    public static final String tag = StringDecoder.a(new byte[]{}, new byte[]{});
    //单例
    public static final AdServiceManager2 instance = new AdServiceManager2();

    //广告服务
    public OsAdLibService adLibService = null;
    public OsAdConfigService adConfigService = null;

    /**
     * Returns the static instance, which is created when the class loads.
     */
    public static AdServiceManager2 getInstance() {
        return instance;
    }

    public final OsAdConfigService getConfigService() {
        // A null result from the locator is stored as is, so the lookup runs again on the next
        // call until a service is found.
        if (adConfigService == null) {
            adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        }
        return adConfigService;
    }

    public final OsAdLibService getAdLibService() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }
        return adLibService;
    }


    //广告是否可用
    public boolean isAdAvailable(String adPosID) {
        //广告位状态为 0 时可用
        return getConfigService().getAdStatus(adPosID) == 0;
    }

    /**
     * 透传加载广告回调与广告加载
     **/
    public void loadAd(OsAdRequestParams requestParams, final AdListener2 adListener) {
        // When no ad library service is registered, the request is dropped and this method does
        // not call the listener.
        if (getAdLibService() != null) {
            getAdLibService().loadAd(requestParams, adListener);
        }
    }

    /**
     * 预加载广告请求
     **/
    public void preloadAd(OsAdRequestParams requestParams) {
        if (getAdLibService() != null) {
            getAdLibService().preloadAd(requestParams);
        }
    }


}
