/*
 * Returns a device ID from the first source that gives a non-empty value: a string in
 * PreferenceHelper under a decoded key, then DeviceIdUtil2, then a new value built from a decoded
 * prefix, the current timestamp, a decoded separator and eight random digits. Only the generated
 * value is written back, under its own decoded key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ChannelUtil {
    /**
     * 日志标签
     */
    public static final String TAG;

    static {
        byte[] decodeString = new byte[0];
        byte[] decodeKey = new byte[0];

        TAG = StringDecoder.decode(decodeString, decodeKey);
    }

    /**
     * Static synchronized, so concurrent callers run the lookup and any generation one at a time.
     */
    public static synchronized String getDeviceId(Context context) {

        byte[] g1Str = new byte[0];
        byte[] g1Key = new byte[0];
        byte[] g2Str = new byte[0];
        byte[] g2Key = new byte[0];
        byte[] g3Str = new byte[0];
        byte[] g3Key = new byte[0];
        byte[] g4Str = new byte[0];
        byte[] g4Key = new byte[0];
        byte[] g5Str = new byte[0];
        byte[] g5Key = new byte[0];

        String stringC = PreferenceHelper.getInstance().getString(StringDecoder.decode(g1Str, g1Key), "");

        if (TextUtils.isEmpty(stringC)) {
            stringC = DeviceIdUtil2.getDeviceId(context);
            if (TextUtils.isEmpty(stringC)) {
                Logger.log(TAG, StringDecoder.decode(g2Str, g2Key));

                stringC = StringDecoder.decode(g3Str, g3Key) + DateUtils7.getCurrentTimestamp()
                        + StringDecoder.decode(g4Str, g4Key) + RandomNumberUtil.randomDigits(8);
                //保存
                PreferenceHelper.getInstance().putString(StringDecoder.decode(g5Str, g5Key), stringC);
            }
        }
        return stringC;
    }
}
