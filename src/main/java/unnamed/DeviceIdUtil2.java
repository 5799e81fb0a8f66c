/*
 * Builds a device identifier string from the value read by getAndroidId and, when the platform
 * still exposes one, the build serial number appended after a separator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 获取设备唯一标识符
 */
public class DeviceIdUtil2 {

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Any exception from the settings lookup is swallowed, so the method returns an empty
            // string instead of failing.
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignore) {
        }
        return androidId;
    }

    public static String getSerial() {
        String serial = "";
        // The serial is read only below API level 28 (P), so on newer releases this returns an
        // empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            serial = Build.SERIAL;
        }
        return serial;
    }

    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        String serialNo = getSerial();
        // The serial is appended only when it is non-empty and differs, ignoring case, from a
        // decoded constant; otherwise the settings value alone is returned.
        if (!TextUtils.isEmpty(serialNo) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(serialNo)) {
            androidId = androidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + serialNo;
        }
        return androidId;
    }

}
