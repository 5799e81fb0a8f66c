package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * Preloads the pay ad again once one has been used, so the next request finds one ready.
 */
public class AdPreloadManager {
    private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    public static AdPreloadManager getInstance() {
        return INSTANCE;
    }

    public void preload(Activity activity) {
        OsAdRequestParams params = new OsAdRequestParams();
        params.setActivity(activity).setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager3.getInstance().preloadAd(params);
    }

    /** Preloads the ad of the given position, for the activity when there is one. */
    public void preload(Context context, String adPosition, FragmentActivity activity) {
        OsAdRequestParams params = new OsAdRequestParams();
        params.setActivity(activity).setAdPosition(adPosition);
        AdServiceManager3.getInstance().preloadAd(params);
    }
}
