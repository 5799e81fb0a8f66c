/*
 * Singleton over two ad services that ServiceLocator supplies lazily. The config service answers
 * per-key questions, either reduced to an int or copied into a fresh AdConfig2, and the lib
 * service carries out ad loads. Each getter stores its first non-null lookup in a public field;
 * while the lookup returns null, the next call tries again.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class OsAdManager {

    public final static String SDK_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final static OsAdManager INSTANCE = new OsAdManager();

    public static OsAdManager getInstance() {
        return INSTANCE;
    }

    public OsAdLibService adLibService = null;

    public OsAdConfigService adConfigService = null;

    public final OsAdConfigService getConfigService() {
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

    public int getConfigValue(String configKey) {
        AdConfig adConfig = getConfigService().getAdConfig(configKey);
        // A key with no config yields 0.
        return adConfig != null ? adConfig.getConfigValue() : 0;
    }

    /**
     * Always returns a new AdConfig2. Its fields stay at their defaults when the key has no
     * config, and the primary and secondary values are copied only when the config has an item.
     */
    public AdConfig2 getAdInfo(String configKey) {
        AdConfig adConfig = getConfigService().getAdConfig(configKey);
        AdConfig2 adConfig2 = new AdConfig2();
        if (adConfig != null) {
            adConfig2.setAdId(adConfig.getAdId());
            AdConfigItem configItem = adConfig.getConfigItem();
            if (configItem != null) {
                adConfig2.setPrimaryValue(configItem.getPrimaryValue());
                adConfig2.setSecondaryValue(configItem.getSecondaryValue());
            }
        }
        return adConfig2;
    }

    public void loadAd(OsAdRequestParams requestParams, AdListener adListener) {
        // When the lib service cannot be resolved, the request is dropped and this method does not
        // call the listener.
        if (getAdLibService() != null) {
            getAdLibService().loadAd(requestParams, adListener);
        }
    }
}
