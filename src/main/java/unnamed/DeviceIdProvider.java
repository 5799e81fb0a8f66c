/*
 * Returns a device identifier, taking the value from DeviceIdUtil2 first and then a previously
 * stored one. Failing both, it generates one from a timestamp plus an 8-character random string
 * and stores it, so later calls return the same value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class DeviceIdProvider {

    public static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Synchronized so that two concurrent first calls cannot each generate and store a different
     * id. Returns "" when the holder has no context yet.
     */
    public static synchronized String getDeviceId() {
        String deviceId = "";
        AppContextHolder holder = AppContextHolder.getInstance();
        Context context = holder.getContext();
        if (context != null) {
            deviceId = DeviceIdUtil2.getDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PreferenceHelper.getInstance().getString(deviceIdKey, "");
                if (TextUtils.isEmpty(deviceId)) {
                    Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{}) + DateUtils7.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RandomUtils.randomString(8);
                    PreferenceHelper.getInstance().putString(deviceIdKey, deviceId);
                }
            }
        }
        return deviceId;
    }
}
