/*
 * Wraps two ad services behind one shared instance: a config service and an ad library service.
 * Each getter looks its service up in ServiceLocator on first use and keeps it in a field for
 * later calls. Config queries, preloading and lifecycle calls go to the config service. Library
 * setup, ad requests and the personalization, debug and listener settings go to the library
 * service, and each of these is skipped when that service cannot be found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.ads.lib.bean.OsInitParamModel;
import com.caldara.main.app.QjMainApp;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Both fields start null and are filled by their getters; a lookup that returns null leaves
     * the field null, so the next getter call asks ServiceLocator again.
     */
    public OsAdLibService adLibService = null;
    public OsAdConfigService adConfigService = null;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public final OsAdConfigService getAdConfigService() {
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

    /**
     * Always returns a new AdConfig2. The position name is copied only when the id has a config,
     * and style and type only when that config also has an item; otherwise those fields keep
     * AdConfig2's defaults.
     */
    public AdConfig2 buildAdInfo(String id) {
        AdConfig adConfig = getAdConfigService().getAdConfig(id);
        AdConfig2 adConfig2 = new AdConfig2();
        if (adConfig != null) {
            adConfig2.setPositionName(adConfig.getPositionName());
            AdConfigItem adConfigItem = adConfig.getConfigItem();
            if (adConfigItem != null) {
                adConfig2.setStyle(adConfigItem.getStyle());
                adConfig2.setType(adConfigItem.getType());
            }
        }
        return adConfig2;
    }

    /**
     * Builds the library's init parameters from the application context, a label, several fixed
     * strings, the app channel, a true flag and an empty class list. It passes them on only if the
     * library service is found. Any exception is logged under TAG with its message and swallowed,
     * so the caller is not told of a failure.
     */
    public void init(Application qjMainApp) {
        try {
            ArrayList<Class> classList = new ArrayList<>();
            String channel = QjMainApp.getChannel();
            OsInitParamModel osInitParamModel = new OsInitParamModel(
                    qjMainApp.getApplicationContext(),
                    LabelResolver.getHintLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "",
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "",
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "",
                    "",
                    channel,
                    true,
                    classList
            );
            if (getAdLibService() != null) {
                getAdLibService().init(osInitParamModel);
            }
        } catch (Exception e) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    public void preload() {
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + LabelResolver.getFooterLabel());
        getAdConfigService().preload(LabelResolver.getFooterLabel(), null);
    }

    public boolean isReady(String str) {
        return getAdConfigService().isReady(str);
    }

    public void requestAd(OsAdRequestParams osAdRequestParams, AdListener2 adListener2) {
        if (getAdLibService() != null) {
            getAdLibService().requestAd(osAdRequestParams, adListener2);
        }
    }

    /**
     * Returns milliseconds: 6000 by default, or the item's seconds times 1000 when that value is
     * non-zero, e.g. 3 gives 3000. A missing config or item keeps the default.
     */
    public long getTimeout(String str) {
        AdConfig adConfig = getAdConfigService().getAdConfig(str);
        long timeout = 6000;
        if (adConfig != null) {
            AdConfigItem adConfigItem = adConfig.getConfigItem();
            if (adConfigItem != null && adConfigItem.getTimeoutSeconds() != 0) {
                timeout = adConfigItem.getTimeoutSeconds() * 1000;
            }
        }
        return timeout;
    }

    /**
     * Uses an empty group id and a success callback that does nothing; exceptions are printed and
     * swallowed.
     */
    public void initAdSdk(Context context) {
        try {
            getAdConfigService().init(context, "", new AdConfigCallback() {
                @Override
                public void onSuccess() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike initAdSdk, this reports a thrown exception by calling onFailed with code 4444 when a
     * callback was given.
     */
    public void initWithCallback(Context context, String adGroupId, AdConfigCallback adConfigCallback) {
        try {
            getAdConfigService().init(context, adGroupId, adConfigCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (adConfigCallback != null) {
                adConfigCallback.onFailed(4444, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onResume() {
        getAdConfigService().onResume();
    }

    public void onPause() {
        getAdConfigService().onPause();
    }

    public void onDestroy() {
        getAdConfigService().onDestroy();
    }

    /**
     * When the library service is missing, these setters drop the value rather than storing it for
     * later.
     */
    public void setPersonalized(boolean personalized) {
        if (getAdLibService() != null) {
            getAdLibService().setPersonalized(personalized);
        }
    }

    public void setDebugMode(boolean debugEnabled) {
        if (getAdLibService() != null) {
            getAdLibService().setDebug(debugEnabled);
        }
    }

    public void setListener(AdListener listener) {
        if (getAdLibService() != null) {
            getAdLibService().setListener(listener);
        }
    }

    public List<Class> getServiceClasses() {
        return null;
    }
}
