/*
 * Returns an install id, taking it in this order: the value stored in PreferenceHelper, then
 * DeviceIdUtil2's device id, then a generated id built from decoded parts, the current timestamp
 * and an 8-character random string. getInstallId is synchronized on the class, so two concurrent
 * first calls cannot both generate and store different ids.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * install id获取
 */
public class InstallIdManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取InstallId，本地没有时生成并保存
     */
    public static synchronized String getInstallId(Context context) {
        String inStallID = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(inStallID)) {
            inStallID = DeviceIdUtil2.getDeviceId(context);
            // Only the generated id is written back. A non-empty device id is returned without
            // being stored, so each later call asks DeviceIdUtil2 again.
            if (TextUtils.isEmpty(inStallID)) {
                Logger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                inStallID = StringDecoder.decode(new byte[]{}, new byte[]{}) + DateUtils7.getCurrentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RandomUtils.randomString(8);
                PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), inStallID);
            }
        }
        return inStallID;
    }

}
