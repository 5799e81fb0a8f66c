/*
 * Builds a device identifier from a Settings.Secure value and appends the hardware serial when one
 * is usable. getDeviceUniqueId combines getSecureSetting and getSerial; from API 28 onward
 * getSerial returns an empty string, so the identifier is just the secure setting.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdUtil {

        // 读取 Settings.Secure 中的配置值
        public static String getSecureSetting(Context context) {
            String szSetting = "";
            try {
                // Any exception is swallowed and the empty default is returned;
                // Settings.Secure.getString itself returns null when the key is absent, and that
                // null passes through.
                szSetting = Settings.Secure.getString(
                        context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ex) {
            }
            return szSetting;
        }

        // 获取设备序列号
        public static String getSerial() {
            if (Build.VERSION.SDK_INT < 28) {
                return Build.SERIAL;
            } else {
                return "";
            }
        }


        public static String getDeviceUniqueId(Context context) {
        String szSetting = getSecureSetting(context);
        String szSerial = getSerial();
        String uniqueDeviceId = szSetting;
        // The serial is appended, after a decoded separator, only when it is non-empty and not
        // equal, ignoring case, to a decoded constant.
        if (!TextUtils.isEmpty(szSerial) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(szSerial)) {
            uniqueDeviceId += StringDecoder.decode(new byte[]{}, new byte[]{}) + szSerial;
        }
        return uniqueDeviceId;
    }

}
