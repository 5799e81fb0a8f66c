/*
 * Keeps one shared instance that forwards ad load requests to an ad library service. The service
 * is looked up through ServiceLocator on first use and cached in a field; while the lookup returns
 * null it is retried on every call.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class AdManager2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final AdManager2 instance = new AdManager2();

    public static AdManager2 getInstance() {
        return instance;
    }

    public OsAdLibService adLibService = null;

    public final OsAdLibService getAdLibService() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }
        return adLibService;
    }

    public OsAdConfigService adConfigService = null;


    /**
     * When no ad library service is available the request is dropped, and the listener is never
     * called.
     */
    public void requestAd(OsAdRequestParams osAdRequestParams, AdListener2 AdListener2) {
        if (getAdLibService() != null) {
            getAdLibService().loadAd(osAdRequestParams, AdListener2);
        }
    }
}
