/*
 * Keeps one shared instance that looks up the ad-loading service through the service locator and
 * forwards ad requests to it. A request is dropped silently when no service is registered.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class AdLibManager {
    
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final AdLibManager INSTANCE = new AdLibManager();
    
    public OsAdLibService adLibService = null;
    public OsAdConfigService adConfigService = null;
    
    public static AdLibManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * The found service is cached in the field. A null lookup is not cached, so the next call asks
     * the locator again.
     */
    public final OsAdLibService getAdLibService() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }
        return adLibService;
    }
    
    public void requestAd(OsAdRequestParams osAdRequestParams, AdListener2 adListener2) {
        if (getAdLibService() != null) {
            getAdLibService().loadAd(osAdRequestParams, adListener2);
        }
    }
}
