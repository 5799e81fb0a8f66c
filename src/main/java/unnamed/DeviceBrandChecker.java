/*
 * Compares the device's Build.BRAND and Build.MODEL against fixed strings from StringDecoder,
 * ignoring case, to tell whether the app runs on particular hardware. The brand and token
 * constants are decoded once when the class loads. Of those constants, the methods here read
 * brandPrimary and brandSecondary.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class DeviceBrandChecker {
    public static final String tokenA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String brandPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String brandSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenP = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True if the brand matches either brand constant; the second is checked only when the first
     * does not match.
     */
    public static boolean isKnownBrand() {
        return isBrand(brandPrimary) || isBrand(brandSecondary);
    }

    /**
     * A null or empty BRAND yields false before any comparison, whatever the argument.
     */
    public static boolean isBrand(String str) {
        String str3 = Build.BRAND;
        return !TextUtils.isEmpty(str3) && str3.equalsIgnoreCase(str);
    }


    /**
     * Matches MODEL against two decoded values that are decoded again on every call instead of
     * being kept as constants.
     */
    public static boolean isModelMatch() {
        String str2 = Build.MODEL;
        return str2.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || str2.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
