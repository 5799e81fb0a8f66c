/*
 * Sorts the device ROM into a level from 1 to 4, checking in order a pattern in Build.DISPLAY, a
 * numeric value from a properties file under the system root directory, and the SDK version.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 描述：ROM信息
 */
public class RomUtils {

    public final static String propertyKey = tx1.a(new byte[]{}, new byte[]{});

    public static int getRomLevel() {
        // Order matters: the >= 5 check runs before the >= 4 check, so a property of 5 gives 3 and
        // a property of 4 gives 1; with neither, the result is 3 on SDK 23 or later and 4
        // otherwise.
        if (isDisplayPatternMatched()) {
            return 2;
        }

        if (isPropertyValueAtLeast5()) {
            return 3;
        }

        if (isPropertyValueAtLeast4()) {
            return 1;
        }

        if (isMarshmallowOrLater()) {
            //系统版本不低于23
            return 3;
        } else {
            return 4;
        }
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isDisplayPatternMatched() {
        String DISPLAY = Build.DISPLAY;
        if (TextUtils.isEmpty(DISPLAY)) {
            return false;
        }

        if (!DISPLAY.contains(tx1.a(new byte[]{}, new byte[]{}))) {
            return false;
        }

        // After the substring check, the text is split on single spaces, and a piece must match
        // the whole regular expression because String.matches anchors both ends.
        String[] temp = DISPLAY.split(" ");
        for (String piece : temp) {
            if (piece.matches(tx1.a(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPropertyValueAtLeast4() {
        boolean result = false;

        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), tx1.a(new byte[]{}, new byte[]{}))));

            String property = properties.getProperty(propertyKey, null);
            // A missing file or a non-numeric value ends in the catch, and a missing key fails the
            // null check; each of these gives false.
            if (property != null && Integer.parseInt(property) >= 4) {
                result = true;
            }
        } catch (final Exception e) {
        }

        return result;
    }

    public static boolean isPropertyValueAtLeast5() {
        boolean result = false;

        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), tx1.a(new byte[]{}, new byte[]{}))));

            String property = properties.getProperty(propertyKey, null);
            if (property != null && Integer.parseInt(property) >= 5) {
                result = true;
            }
        } catch (final Exception e) {
        }

        return result;
    }
}
