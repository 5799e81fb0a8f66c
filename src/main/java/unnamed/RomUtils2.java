/*
 * Sorts the device into a numeric ROM category from three sources: Build.DISPLAY, a level read
 * from a properties file under the system root directory, and the API level. getRomType tries
 * these checks in a fixed order and returns the first that applies.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class RomUtils2 {

    public static final String LEVEL_PROPERTY_KEY =
        StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );

    /**
     * 获取Rom等级
     */
    public static int getRomType() {
        // Order matters: the level-five test must come before level four, since a level of 5 or
        // more also passes the level-four test and would return 1. Examples: level 6 gives 3,
        // level 4 on API 23 gives 1, and no file on API 22 gives 4.
        if (hasMatchingDisplay()) {
            return 2;
        } else if (hasRomLevelFive()) {
            return 3;
        } else if (hasRomLevelFour()) {
            return 1;
        } else if (isAndroidMOrLater()) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * 是否在Android M及以上
     */
    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Build.DISPLAY 含有标记且按空格分隔后某一段匹配规则时返回 true
     */
    public static boolean hasMatchingDisplay() {
        String romDisplay = Build.DISPLAY;
        if (TextUtils.isEmpty(romDisplay)) {
            return false;
        }
        if (romDisplay.contains(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ))) {
            // Splits on single spaces; String.matches needs a whole token to match the pattern,
            // not a substring.
            String[] romInfo = romDisplay.split(" ");
            for (String info : romInfo) {
                if (info.matches(
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 读取系统目录下的属性文件，属性值 >= 4 时返回 true
     */
    public static boolean hasRomLevelFour() {
        boolean result = false;
        try {
            Properties prop = new Properties();
            // A missing or unreadable file, a missing key or a non-numeric value all land in the
            // empty catch and leave the result false.
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(),
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ))));
            String version =
                prop.getProperty(LEVEL_PROPERTY_KEY, null);
            if (version != null) {
                result = Integer.parseInt(version) >= 4;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 读取系统目录下的属性文件，属性值 >= 5 时返回 true
     */
    public static boolean hasRomLevelFive() {
        boolean result = false;
        try {
            Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(),
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ))));

            // Same file and key as hasRomLevelFour; only the threshold differs.
            String version = prop.getProperty(LEVEL_PROPERTY_KEY, null);
            if (version != null) {
                result = Integer.parseInt(version) >= 5;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
