/*
 * A singleton facade that looks up module services through ServiceLocator on every call and
 * forwards to them. When a service is missing it returns null or false, or reports a failure to
 * the callback. It keeps the application context from initAdManager for use by onUserLogin, and a
 * fragment set by attachFragment that destroy clears. Each weather call comes as a fetch/request
 * pair, where the request form only forwards to the fetch form.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.service.luckdraw.QjLuckDrawService;
import com.service.shopping.QjShoppingService;
import com.service.video.QjVideoService;
import com.service.voicenew.QjVoiceNewService;
import com.service.weather.service.QjWeatherServerDelegate;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;

/**
 * 业务模块的门面：取各 tab 的 Fragment 类、语音开关，以及闪屏日历页用到的天气数据。
 * 各模块以路由服务提供，没有注册的模块返回 null（对应 tab 不显示）。
 */
public class AdManager3 {

    private static final AdManager3 instance = new AdManager3();

    /**
     * Holds the application context rather than the context passed in, so the singleton keeps no
     * activity alive. It stays null until initAdManager runs.
     */
    private Context appContext;
    /**
     * This field is only written: attachFragment sets it and destroy clears it.
     */
    private Fragment attachedFragment;

    public static AdManager3 getInstance() {
        return instance;
    }

    /**
     * Any exception from the lookup becomes null, so each caller treats a failed lookup the same
     * as an unregistered service.
     */
    private static <T> T service(Class<T> cls) {
        try {
            return ServiceLocator.getInstance().getService(cls);
        } catch (Exception e) {
            return null;
        }
    }

    public void initAdManager(Context context) {
        // A null context leaves appContext null instead of throwing.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Releases voice playback and then drops the attached fragment. The fragment is cleared even
     * when no voice service is registered.
     */
    public void destroy() {
        QjVoiceNewService voiceNewService = service(QjVoiceNewService.class);
        if (voiceNewService != null) {
            voiceNewService.releaseVoice();
        }
        attachedFragment = null;
    }

    public void onUserLogin() {
        // Relies on initAdManager having run first; otherwise initAdSdk receives a null context.
        AdManager.getInstance().initAdSdk(appContext);
    }

    /**
     * Does the same release as destroy but keeps the attached fragment.
     */
    public void stopPlayback() {
        QjVoiceNewService voiceNewService = service(QjVoiceNewService.class);
        if (voiceNewService != null) {
            voiceNewService.releaseVoice();
        }
    }

    public void attachFragment(Fragment fragment) {
        this.attachedFragment = fragment;
    }

    // ---- tab 页 ----

    public boolean isVoiceEnabled() {
        QjVoiceNewService voiceNewService = service(QjVoiceNewService.class);
        // Returns false when the voice service is missing, so a missing module reads as switched
        // off.
        return voiceNewService != null && voiceNewService.isVoiceNewEnabled();
    }

    public Class getVoiceFragmentClass(Context context) {
        QjVoiceNewService voiceNewService = service(QjVoiceNewService.class);
        // Returns null when the module is missing. Each tab getter below follows the same pattern
        // with its own service.
        return voiceNewService == null ? null : voiceNewService.getVoiceFragmentClass(context);
    }

    public Class getVideoFragmentClass(Context context) {
        QjVideoService videoService = service(QjVideoService.class);
        return videoService == null ? null : videoService.getVideoFragmentClass(context);
    }

    public Class getLuckDrawFragmentClass(Context context) {
        QjLuckDrawService luckDrawService = service(QjLuckDrawService.class);
        return luckDrawService == null ? null : luckDrawService.getLuckDrawFragmentClass(context);
    }

    public Class getShoppingFragmentClass(Context context) {
        QjShoppingService shoppingService = service(QjShoppingService.class);
        return shoppingService == null ? null : shoppingService.getFragmentClass(context);
    }

    public Class getActivityFragmentClass(Context context) {
        QjWeatherServerDelegate weatherServerDelegate = service(QjWeatherServerDelegate.class);
        return weatherServerDelegate == null ? null : weatherServerDelegate.getFragmentClass(context);
    }

    // ---- 日历页的天气数据 ----

    public void fetchAreaCode(Activity activity, OsLocationCityInfo cityInfo, LocationCityCallback callback) {
        QjWeatherServerDelegate delegate = service(QjWeatherServerDelegate.class);
        // A missing weather service or a null city ends the call at once with onFinish(false). A
        // null callback is simply skipped.
        if (delegate == null || cityInfo == null) {
            if (callback != null) {
                callback.onFinish(false);
            }
            return;
        }
        // The callback is handed to the delegate as it is, even when it is null.
        delegate.selectCity(activity, cityInfo, callback);
    }

    public void requestAreaCode(Activity activity, OsLocationCityInfo cityInfo, LocationCityCallback callback) {
        // Forwards unchanged, so both names run the same code.
        fetchAreaCode(activity, cityInfo, callback);
    }

    public void fetchHourFocus(Activity activity, boolean needWaterData, FocusCallback callback) {
        QjWeatherServerDelegate delegate = service(QjWeatherServerDelegate.class);
        if (delegate == null) {
            if (callback != null) {
                // Without the weather service the callback receives onFailed. Unlike
                // fetchAreaCode, there is no input to check here.
                callback.onFailed();
            }
            return;
        }
        delegate.requestWaterData(activity, needWaterData, callback);
    }

    public void requestFocus(Activity activity, boolean needWaterData, FocusCallback callback) {
        fetchHourFocus(activity, needWaterData, callback);
    }

    public void fetchRealtime(Activity activity, LocationPermissionCallback callback) {
        QjWeatherServerDelegate delegate = service(QjWeatherServerDelegate.class);
        // With no weather service this returns silently and the callback is never called, unlike
        // the other two fetch methods.
        if (delegate == null) {
            return;
        }
        delegate.checkLocationPermission(activity, callback);
    }

    public void requestRealtime(Activity activity, LocationPermissionCallback callback) {
        fetchRealtime(activity, callback);
    }
}
