/*
 * A single shared instance looks up the ad config and ad library services on first use, keeps
 * them, reports whether a position is enabled and hands ad loads to the library.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class AdManager7 {

    public static final String AD_POSITION = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final AdManager7 INSTANCE = new AdManager7();
    public OsAdLibService adLibService = null;
    public OsAdConfigService adConfigService = null;

    public static AdManager7 getInstance() {
        return INSTANCE;
    }

    public final OsAdConfigService getConfigService() {
        // Looked up through ServiceLocator; a null result is not kept, so the lookup runs again on
        // the next call.
        if (adConfigService == null) {
            adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        }
        return adConfigService;
    }

    public final OsAdLibService getLibService() {
        if (adLibService == null) {
            adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        }
        return adLibService;
    }

    public boolean isAdEnabled(String position) {
        // Only state 0 counts as enabled; any other value the config service returns means
        // disabled.
        return getConfigService().getAdPositionState(position) == 0;
    }

    public void requestAd(OsAdRequestParams adRequestParams, AdListener2 adListener) {
        // With no library service, the request is dropped and the listener gets no callback from
        // this call.
        if (getLibService() != null) {
            getLibService().loadAd(adRequestParams, adListener);
        }
    }


}
