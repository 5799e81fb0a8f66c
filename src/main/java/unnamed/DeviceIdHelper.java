/*
 * Resolves a device identifier and caches it in preferences. getDeviceId first returns a stored
 * value, then asks the telephony service, then calls ensureDeviceId. That method tries a second
 * preference key and finally the Android ID from getAndroidId. The static deviceId field carries
 * the value between these steps, and a finally block persists any usable result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceIdHelper {
    public static final String imeiPrefKey =
     StringDecoder.decode(new byte[]{}, new byte[]{});
    public static boolean flagUnused =
     false;
    /**
     * Holds the last resolved id; ensureDeviceId changes it only while it is empty.
     */
    public static String deviceId = "";

    /**
     * 获取Android_id
     */
    public static String getAndroidId(Context context) {
        // Returned when the settings lookup throws.
        String android_id = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(),
             StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // keep the default value
        }
        if (android_id == null || android_id.length() == 0) {
            android_id = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return android_id;
    }

    /**
     * 获取device_id android_id
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        Context context = AppContextHolder.getInstance().getContext();
        String result = "";
        //先从文件中获取一次
        result = PreferenceHelper.getInstance().getString(imeiPrefKey, "");
        // A stored value equal to the sentinel string counts as missing, just like an empty one.
        if (!TextUtils.isEmpty(result) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
            deviceId = result;
            return result;
        }
        try {
            TelephonyManager tm =
             (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // API 26+ uses getImei, 23–25 reads slot 0, and older levels use the single-slot call.
            if (Build.VERSION.SDK_INT >= 26) {
                deviceId = tm.getImei();
            } else if (Build.VERSION.SDK_INT >= 23) {
                deviceId = tm.getDeviceId(0);
            } else {
                deviceId = tm.getDeviceId();
            }

            ensureDeviceId(context);
            return deviceId;
        } catch (Exception e) {
            ensureDeviceId(context);
            return deviceId;
        } finally {
            //永久存储
            if (!TextUtils.isEmpty(deviceId) && !StringDecoder
                    .decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
                PreferenceHelper.getInstance().putString(imeiPrefKey, deviceId);
            }
        }
    }

    public static void ensureDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            // On API 29+ a separate preference key is tried before the Android ID.
            if (Build.VERSION.SDK_INT >= 29) {
                deviceId =
                 PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getAndroidId(context);
            }
        }
    }
}
