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
        String inStallID = PrefsStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(inStallID)) {
            inStallID = DeviceIdUtils.getDeviceId(context);
            if (TextUtils.isEmpty(inStallID)) {
                LogUtils.logD(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                inStallID = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RandomUtils.randomString(8);
                PrefsStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), inStallID);
            }
        }
        return inStallID;
    }

}
