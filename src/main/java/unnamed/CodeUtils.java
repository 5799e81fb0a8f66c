package unnamed;

/**
 * 天气数值的显示格式：四舍五入为整数
 */
public class CodeUtils {

    public static String format(double value) {
        return String.valueOf(Math.round(value));
    }

    public static String formatValue(double value) {
        return format(value);
    }

    public static String formatNumber(double value) {
        return format(value);
    }

    public static String formatTemp(double value) {
        return format(value);
    }

    public static String formatTemperature(double value) {
        return format(value);
    }

    public static String formatWindSpeed(double value) {
        return format(value);
    }
}
