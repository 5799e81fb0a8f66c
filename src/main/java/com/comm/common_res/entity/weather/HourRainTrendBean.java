/*
 * Describes the next change in rain. While it is raining the relevant moment is when the rain
 * stops, otherwise it is when the rain starts. getTime and isToday choose the timestamp by the
 * same rule and return "" or false when neither applies.
 */
package com.comm.common_res.entity.weather;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateUtils7;
import unnamed.StringDecoder;

public class HourRainTrendBean {
    public boolean isRaining;
    public long rainTime;//下雨的时间戳
    public long rainStopTime;// 下雨停止的时间戳
    public String skycon;
    /**
     * Each instance builds its own formatter, which only getTime uses.
     */
    public SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getTime() {
        try {
            // If it is raining but rainStopTime is 0, the else branch uses rainTime instead. For
            // example, isRaining true, rainStopTime 0 and rainTime 1000 formats 1000.
            if (isRaining && rainStopTime != 0) {
                return format.format(rainStopTime) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (rainTime != 0) {
                return format.format(rainTime) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // Any formatting error is printed and swallowed, and the method then returns "".
            e.printStackTrace();
        }
        return "";
    }

    /***
     * 是否是今日
     */
    public boolean isToday() {
        try {
            // Uses the same timestamp choice as getTime, so both describe the same moment.
            if (isRaining && rainStopTime != 0) {
                Date rain = new Date(rainStopTime);
                return DateUtils7.isSameDay(rain, DateUtils7.getNowDate());
            } else if (rainTime != 0) {
                Date rain = new Date(rainTime);
                return DateUtils7.isSameDay(rain, DateUtils7.getNowDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
