package unnamed;

import android.content.Context;

/**
 * Ad configuration for a page: asks the ad config service for the configuration of an ad group
 * (answered through AdConfigCallback), and tells whether an ad position is switched on.
 */
public class ConfigRequester {

    public static final ConfigRequester INSTANCE = new ConfigRequester();

    public static ConfigRequester getInstance() {
        return INSTANCE;
    }

    public void requestConfig(Context context, String adGroupId, AdConfigCallback callback) {
        AdManager.getInstance().initWithCallback(context, adGroupId, callback);
    }

    public void request(Context context, String adGroupId, AdConfigCallback callback) {
        requestConfig(context, adGroupId, callback);
    }

    public boolean isAdPositionEnabled(String adPosition) {
        return AdManager4.getInstance().isEnabled(adPosition);
    }
}
