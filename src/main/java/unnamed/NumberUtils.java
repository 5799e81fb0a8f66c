/*
 * Parses numbers leniently and truncates or formats them. The parse and round helpers return 0
 * instead of throwing, and formatDefault falls back to a fixed string.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数值相关工具
 */

public class NumberUtils {

    public static final DecimalFormat FORMAT_PATTERN_A
        = new DecimalFormat(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            )
    );
    public static final DecimalFormat FORMAT_PATTERN_B
        = new DecimalFormat(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
    public static final DecimalFormat DEFAULT_FORMAT
        = new DecimalFormat(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ));

    public static String format(double number) {
        return String.format(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ), number);
    }

    /**
     * Truncates to four decimals, so "3.14159" gives 3.1415. Null, unparsable text, or NaN and
     * infinite values (which BigDecimal rejects) give 0.0.
     */
    public static double parseRounded(String value) {
        try {
            return round(Double.parseDouble(value), 4);
        } catch (Exception e) {
            return 0.0D;
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so a value such as 2.675 keeps its decimal
     * digits. ROUND_DOWN cuts toward zero, so round(-1.29, 1) is -1.2, and NaN or infinity throw
     * NumberFormatException.
     */
    public static double round(double value, int i) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(i, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static double roundOneDecimal(double value) {
        try {
            return round(value, 1);
        } catch (Exception e) {
            return 0.0D;
        }
    }

    /**
     * Tries an exact int first, then a double cast toward zero: "12.9" gives 12, "3e10" saturates
     * to Integer.MAX_VALUE and "NaN" gives 0. Anything else that can't be parsed gives 0.
     */
    public static int parseInt(String value) {
        int result;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            try {
                result = toInt(Double.parseDouble(value));
            } catch (Exception e1) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Same fallback as parseInt but with long limits, so "7.8" gives 7.
     */
    public static long parseLong(String value) {
        long result;
        try {
            result = Long.parseLong(value);
        } catch (Exception e) {
            try {
                result = (long) Double.parseDouble(value);
            } catch (Exception e1) {
                result = 0;
            }
        }
        return result;
    }

    public static int toInt(double value) {
        return (int) value;
    }

    public static String formatDefault(double d) {
        try {
            return DEFAULT_FORMAT.format(d);
        } catch (Exception e) {
            return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            );
        }
    }
}
