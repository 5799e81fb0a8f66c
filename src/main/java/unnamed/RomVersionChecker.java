/*
 * Classifies the device into a level from 1 to 4. It checks, in order, a pattern in Build.DISPLAY,
 * a numeric property read from a file under the system directory, and the Android SDK level.
 * getRomLevel runs these checks in a fixed order and returns on the first match, so a device
 * meeting several conditions gets the level of the earliest one.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 检查当前ROM版本
 */
public class RomVersionChecker {

    /**
     * Key of the property that both file-based checks read.
     */
    public static final String romPropertyKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 获取ROM等级
     *
     * @return 1-4
     */
    public static int getRomLevel() {
        // The at-least-5 check must come before at-least-4, since any value of 5 or more also
        // passes the second. Example: value 5 gives 3, value 4 gives 1, value 3 on Android M or
        // later gives 3, and anything else gives 4.
        if (isDisplayVersionMatched()) {
            return 2;
        }
        if (isRomLevelAtLeast5()) {
            return 3;
        }
        if (isRomLevelAtLeast4()) {
            return 1;
        }
        if (isAndroidMOrLater()) {
            return 3;
        }
        return 4;
    }

    /**
     * 是否是Android m 以上版本
     */
    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Build.DISPLAY 中是否含有匹配的版本片段
     */
    public static boolean isDisplayVersionMatched() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId)) {
            // Two steps: the display string must contain a fragment, and then at least one
            // space-separated token must match a regular expression.
            if (displayId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] split = displayId.split(" ");
                for (String str : split) {
                    if (str.matches(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否 ROM>=4的版本
     */
    public static boolean isRomLevelAtLeast4() {
        boolean flag = false;
        try {
            Properties p = new Properties();
            // Any failure, such as a missing file, an unreadable stream or a non-integer value, is
            // swallowed and the method answers false.
            p.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{},
                    new byte[]{}))));
            String ver = p.getProperty(romPropertyKey, null);
            if (ver != null) {
                // A value such as 4.1 fails parseInt and is treated as false.
                int intVer = Integer.parseInt(ver);
                if (intVer >= 4) {
                    flag = true;
                }
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 是否 ROM>=5的版本
     */
    public static boolean isRomLevelAtLeast5() {
        boolean flag = false;
        try {
            Properties p = new Properties();
            // Same file and key as the at-least-4 check, only with threshold 5.
            p.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{},
                    new byte[]{}))));
            String ver = p.getProperty(romPropertyKey, null);
            if (ver != null) {
                int intVer = Integer.parseInt(ver);
                if (intVer >= 5) {
                    flag = true;
                }
            }
        } catch (Exception e) {
        }
        return flag;
    }
}
