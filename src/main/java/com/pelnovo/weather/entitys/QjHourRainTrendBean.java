/*
 * Holds the start and end of a rain spell as epoch milliseconds, where zero means the time is
 * unknown, and turns them into a display time and a same-day check. Both getTime and isToday pick
 * the same timestamp: the end time while it is raining and an end is known, otherwise the start
 * time.
 */
package com.pelnovo.weather.entitys;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateUtils7;
import unnamed.StringDecoder;

public class QjHourRainTrendBean {

    public String skycon;
    public long rainTime; // 降雨开始时间
    public long rainStopTime; // 降雨结束时间
    public boolean isRaining; // 是否正在下雨
    public SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));

    public String getTime() {
        String time = "";
        try {
            // Raining with no known end falls through to the start time, so isRaining true with
            // rainStopTime 0 still formats rainTime.
            if (isRaining && rainStopTime != 0) {
                time = format.format(rainStopTime) + StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (rainTime != 0) {
                time = format.format(rainTime) + StringDecoder.decode(new byte[]{},new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is empty when neither timestamp is set or formatting throws.
        return time;
    }

    public boolean isToday() {
        try {
            if (isRaining && rainStopTime != 0) {
                return DateUtils7.isSameDay(new Date(rainStopTime), DateUtils7.getToday());
            } else if (rainTime != 0) {
                return DateUtils7.isSameDay(new Date(rainTime), DateUtils7.getToday());
            }
            // Both times unset counts as not today.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
