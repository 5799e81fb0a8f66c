/*
 * Turns a date into a display label: fixed labels for today, yesterday and the day before, and a
 * formatted date otherwise. Comparisons use the three static anchors, which only
 * refreshDateAnchors assigns. It must therefore run before any formatting, and again after the day
 * changes, or the labels go stale.
 */
package unnamed;

import java.util.Date;

/**
 * 日期标签获取
 */
public class DateLabelHelper {
    public static Date today;
    public static Date yesterday;
    public static Date dayBeforeYesterday;

    public static String formatDateLabel(Date dateToFormat) {
        // A null date gets its own fixed label instead of throwing. The checks after it run today
        // first, then yesterday, then the day before.
        if (null == dateToFormat) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (DateUtils7.isSameDay(dateToFormat, today)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DateUtils7.isSameDay(dateToFormat, yesterday)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DateUtils7.isSameDay(dateToFormat, dayBeforeYesterday)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return DateUtils7.Companion.formatDate(dateToFormat);
    }


    public static void refreshDateAnchors() {
        today = DateUtils7.getToday();
        yesterday = DateUtils7.getYesterday();
        dayBeforeYesterday = DateUtils7.getDayBeforeYesterday();
    }
}
