/*
 * Singleton facade over the ad library service and the ad config service. Both are looked up
 * lazily from ServiceLocator and cached. Config queries (info, level, availability, readiness) and
 * showAd go to the config service. Requests and preloads go to the library service and are skipped
 * silently while it is null. showAd turns any exception from the config service into callback
 * failure code 4444.
 */
package unnamed;

import android.content.Context;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 *  广告服务管理类，提供各种对外接口
 */
public class AdServiceManager3 {
    public static final String encodedKey = StringDecoder.decode(new byte[]{},
      new byte[]{});
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static final AdServiceManager3 INSTANCE = new AdServiceManager3();

    public static AdServiceManager3 getInstance() {
        return INSTANCE;
    }

    public OsAdLibService libService = null;
    public final OsAdLibService getLibService() {
        // A null lookup result is not cached, so the lookup is retried on the next call.
        if (libService == null){
            libService = ServiceLocator.getInstance().get(OsAdLibService.class);
        }
        return libService;
    }


    public OsAdConfigService configService = null;
    public final OsAdConfigService getConfigService() {
        if (configService == null){
            configService = ServiceLocator.getInstance().get(OsAdConfigService.class);
        }
        return configService;
    }

    /**
     * 根据adId 获取AdConfig对象
     */
    public AdConfig2 getAdInfo(String adId){
        AdConfig adConfig = getConfigService().getAdConfig(adId);
        // Returns an empty AdConfig2 rather than null when no config exists. Title and description
        // are filled only when the config has an item.
        AdConfig2 adConfig2 = new AdConfig2();
        if (adConfig != null) {
            adConfig2.setAdId(adConfig.getAdId());
            AdConfigItem configItem = adConfig.getConfigItem();
            if (configItem != null) {
                adConfig2.setTitle(configItem.getTitle());
                adConfig2.setDesc(configItem.getDesc());
            }

        }
        return adConfig2;
    }

    /**
     * 获取对应广告的优先级
     */
    public int getAdLevel(String adId){
        AdConfig adConfig = getConfigService().getAdConfig(adId);
        if (adConfig != null) {
            return adConfig.getLevel();
        }
        // An unknown ad id gets level 0.
        return 0;
    }

    /**
     * 查询当前广告ID是否有可用广告
     */
    public boolean isAdAvailable(String adId){
        if(getConfigService().isAdAvailable(adId)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 查询当前广告ID是否可以正常展示
     */
    public boolean isAdReady(String adId){
        int status=getConfigService().getAdStatus(adId);
        // Status 0 is the only value counted as ready; every other status returns false.
        if(status==0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 加载广告接口
     */
    public void requestAd(OsAdRequestParams osAdRequestParams, AdListener2 adListener){
        // Both calls return the same cached service. When the lookup yields null, the request is
        // dropped and the listener is never called.
        if (getLibService() != null) {
            getLibService().requestAd(osAdRequestParams, adListener);
        }
    }



    public void preloadAd(OsAdRequestParams osAdRequestParams){
        if (getLibService() != null) {
            getLibService().preloadAd(osAdRequestParams);
        }
    }

    /**
     * 统一广告渲染接口
     * @param context
     * @param adId  对应需要展示的广告ID
     * @param callback 显示结果回调
     */
    public void showAd(Context context, String adId, AdConfigCallback callback){
        // The try also covers exceptions thrown by callback code that showAd runs synchronously,
        // so such a failure can make onFailed fire after another callback.
        try {
            getConfigService().showAd(context, adId, callback);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (callback != null) {
                callback.onFailed(4444, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
