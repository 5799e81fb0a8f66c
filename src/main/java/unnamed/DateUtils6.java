/*
 * Tells whether a date falls today or tomorrow by shifting the current moment by whole days and
 * comparing through DateUtils8.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * 判断日期是否为今天、明天
 */
public class DateUtils6 {

    private static boolean isDayOffset(Date date, int days) {
        // A null date is never today or tomorrow.
        if (date == null) {
            return false;
        }
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, days);
        return DateUtils8.isSameDay(date, target.getTime());
    }

    public static boolean isToday(Date date) {
        return isDayOffset(date, 0);
    }

    public static boolean isTomorrow(Date date) {
        return isDayOffset(date, 1);
    }
}
