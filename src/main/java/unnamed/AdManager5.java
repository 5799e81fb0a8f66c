/*
 * Shared entry point for ad loading. requestAd fetches the ad library service from the service
 * locator on first use, keeps it in a field, and passes the request parameters and listener to it.
 * It does nothing when no service is registered.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class AdManager5 {
    public static final String adKeyTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final AdManager5 INSTANCE = new AdManager5();

    /**
     * Stays null until getAdLibService gets a non-null service. A null result is not kept, so
     * every later call asks the locator again.
     */
    public OsAdLibService adLibService = null;
    public OsAdConfigService adConfigService = null;

    public static AdManager5 getInstance() {
        return INSTANCE;
    }

    public final OsAdLibService getAdLibService() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }
        return adLibService;
    }

    public void requestAd(OsAdRequestParams requestParams, AdListener2 adListener) {
        if (getAdLibService() != null) {
            getAdLibService().loadAd(requestParams, adListener);
        }
    }


}
