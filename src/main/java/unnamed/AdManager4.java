/*
 * Keeps one shared instance that looks up the ad library and ad config services on first use, then
 * sends ad status checks and ad requests to them.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * 描述：广告
 */

public class AdManager4 {
    public static final String TAG = tx1.a(new byte[]{}, new byte[]{});

    public static final AdManager4 INSTANCE = new AdManager4();

    public static AdManager4 getInstance() {
        return INSTANCE;
    }

    /**
     * Cached after the first successful lookup; while ServiceLocator returns null, each getter
     * call asks it again.
     */
    public OsAdLibService libService = null;
    public OsAdConfigService configService = null;

    public final OsAdLibService getLibService() {
        if (null == libService) {
            libService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }

        return libService;
    }

    public final OsAdConfigService getConfigService() {
        if (null == configService) {
            configService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        }

        return configService;
    }

    /**
     * 获取广告显示或者关闭的配置信息
     *
     * @param key 广告标识
     * @return 广告是否开启
     */
    public boolean isEnabled(String key) {
        // A status of 0 counts as enabled and any other value as disabled; this assumes the config
        // service lookup succeeds.
        return getConfigService().getAdStatus(key) == 0;
    }

    /**
     * 加载广告
     *
     * @param adRequestParams 加载广告的参数
     * @param requestListener 加载广告的回调
     */
    public void requestAd(OsAdRequestParams adRequestParams, AdListener2 requestListener) {

        // When no ad library service can be found, the request is dropped and the listener is
        // never called.
        if (getLibService() != null) {
            getLibService().requestAd(adRequestParams, requestListener);
        }
    }
}
