/*
 * Compares timestamps by calendar day, turns them into date, time or date-time text, and parses
 * text back to milliseconds, all in the device's default time zone and locale.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期比较与格式化
 */
public class DateFormatter2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "HH:mm";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 两个时间戳是否同一天 */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Day of year alone would match the same day in different years, so the year is compared
        // too. The last day of one year and the first of the next differ in both fields.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** 两个时间戳是否同一日期 */
    public static boolean isDate(long first, long second) {
        return isSameDay(first, second);
    }

    public static String formatDate(long timeMillis) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String currentDate() {
        return formatDate(System.currentTimeMillis());
    }

    /** 按给定格式解析为毫秒，失败返回 0 */
    public static long parseToMillis(String text, String pattern) {
        if (text == null || pattern == null || pattern.isEmpty()) {
            return 0L;
        }
        try {
            // The formatter is lenient and parse ignores text after the match, so out-of-range
            // fields roll over and trailing text is dropped. A result of 0 means either failure or
            // the epoch itself.
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
