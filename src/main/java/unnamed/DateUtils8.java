/*
 * Converts Date to Calendar in the default time zone and builds day-level comparisons on that.
 * addDays shifts a date through Calendar, and isSameDay compares the year, month and day fields.
 * isWithinDayRange combines both to test a stored timestamp against the current time plus an
 * offset.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换工具类
 */
public class DateUtils8 {

    /**
     * Shared static formatter; within this class it only formats debug log text.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}),
            Locale.getDefault());

    /**
     * date类型转换为calendar类型
     *
     * @param date 时间
     */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 给date增加days天数
     *
     * @param date 时间
     * @param days 天数
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = toCalendar(date);
        // Calendar.add carries across month and year ends, so Jan 31 plus 1 gives Feb 1, and a
        // negative days value moves backwards.
        calendar.add(Calendar.DATE, days);
        //返回加给定天数的日期
        return calendar.getTime();
    }

    /**
     * 判断上次时间是否与当前时间加days天后的日期为同一天或不早于该日期，是返回true，否返回false
     *
     * @param lastTime 上次时间
     * @param currTime 当前时间
     * @param days     相差天数
     */
    public static boolean isWithinDayRange(long lastTime, long currTime, int days) {

        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat.format(new Date(lastTime)));
        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat.format(new Date(currTime)));
        //将上次时间date值赋给一个date
        Date beforDate = new Date(lastTime);
        //给后一个date增加days天
        Date afterDate = addDays(new Date(currTime), days);
        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat.format(afterDate));
        //判断前后的两个date是否在同一天，是返回true
        boolean isWithinDay = isSameDay(beforDate, afterDate);
        // Dates are compared by calendar day first, then by instant. Example: currTime Mar 8 09:00
        // and days 2 give afterDate Mar 10 09:00. A lastTime of Mar 10 08:00 is the same day, so
        // true; Mar 9 is before, so false; Mar 11 is after, so true.
        if (isWithinDay) {
            return true;
        }
        //判断前面的date是否在后面的date之前，是返回false，不是返回true
        if (beforDate.before(afterDate)) {
            return false;
        }
        return true;
    }

    /**
     * 判断两个时间类型的变量是否在同一天
     *
     * @param date1 时间1
     * @param date2 时间2
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Either date being null yields false rather than an exception. Both dates are read in the
        // default time zone, so the result can change with it.
        if (date1 != null && date2 != null) {
            Calendar cal1 = toCalendar(date1);
            int y1 = cal1.get(Calendar.YEAR);
            int m1 = cal1.get(Calendar.MONTH);
            int d1 = cal1.get(Calendar.DAY_OF_MONTH);
            Calendar cal2 = toCalendar(date2);
            int y2 = cal2.get(Calendar.YEAR);
            int m2 = cal2.get(Calendar.MONTH);
            int d2 = cal2.get(Calendar.DAY_OF_MONTH);
            return (y2 == y1) && (m2 == m1) && (d2 == d1) ? true : false;
        } else {
            return false;
        }
    }

}
