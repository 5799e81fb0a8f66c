package unnamed;

/**
 * 天气数值的显示格式：四舍五入为整数
 */
public class CodeUtils {

    public static String format(Number value) {
        return String.valueOf(Math.round(value.doubleValue()));
    }

    public static String formatValue(Number value) {
        return format(value);
    }

    public static String formatNumber(Number value) {
        return format(value);
    }

    public static String formatTemp(Number value) {
        return format(value);
    }

    public static String formatTemperature(Number value) {
        return format(value);
    }

    public static String formatWindSpeed(Number value) {
        return format(value);
    }
}
