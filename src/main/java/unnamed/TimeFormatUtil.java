/*
 * Splits a count of seconds into days, hours, minutes and seconds and returns them as strings in
 * an EndTimeBean, with a decoded prefix on each value under 10. It also fills millisecond from a
 * shared static counter that counts down from 10 to 1 across calls, so that field depends on the
 * call count, not on the input.
 */
package unnamed;

import com.comm.common_res.entity.EndTimeBean;

public class TimeFormatUtil {

    /**
     * Shared by all callers; formatDuration decrements it on each call and resets it to 10 after
     * it reaches 0.
     */
    public static int millisecondCounter = 10;

    /**
     * 时间格式化
     * @param seconds
     * @return
     */
    public static EndTimeBean formatDuration(long seconds) {
        long days = 0, hours = 0, minutes = 0, secondsRemaining = 0;

        // Each branch peels off the largest unit first; e.g. 90061 gives days 1, remainder 3661,
        // hours 1, then 61 seconds split into 1 minute and 1 second. An exact multiple of a day
        // leaves every other field at 0.
        if (seconds >= 86400) { // 1天 = 86400秒
            days = seconds / 86400;
            long remaining = seconds % 86400;
            if (remaining != 0){
                // Gives the same value as the modulo just above, so remaining does not change.
                remaining = seconds - days * 24 * 60 * 60;
                if (remaining >= 3600 && remaining < 86400){ // 1小时 = 3600秒
                    hours = remaining / 3600;
                    secondsRemaining = remaining % 3600;
                    if (secondsRemaining != 0){
                        if (secondsRemaining >= 60){ // 1分钟 = 60秒
                            minutes = secondsRemaining / 60;
                            secondsRemaining = secondsRemaining % 60;
                            if (secondsRemaining == 0){
                                secondsRemaining = 0;
                            }
                        } else if (secondsRemaining < 60){
                            minutes = 0;
                        }

                    }
                } else if (remaining < 3600){
                    minutes = remaining / 60;
                    secondsRemaining = remaining % 60;
                    if (secondsRemaining != 0){
                        hours = 0;
                    } else {
                        hours = 0;
                        secondsRemaining = 0 ;
                    }
                }
            }
        } else if (seconds >= 3600 && seconds < 86400) { // 1小时 = 3600秒
            hours = seconds / 3600;
            secondsRemaining = seconds % 3600;
            if (secondsRemaining != 0){
                if (secondsRemaining >= 60){ // 1分钟 = 60秒
                    minutes = secondsRemaining / 60;
                    secondsRemaining = secondsRemaining % 60;
                    if (secondsRemaining == 0){
                        secondsRemaining = 0;
                    }
                } else if (secondsRemaining < 60){
                    minutes = 0;
                }

            }
        } else if (seconds < 3600) { // 小于1小时
            minutes = seconds / 60;
            secondsRemaining = seconds % 60;
            if (secondsRemaining != 0){
                hours = 0;
            } else {
                hours = 0;
                secondsRemaining = 0 ;
            }
        }
        EndTimeBean endTimeBean = new EndTimeBean();
        // Only values under 10 get the prefix; larger ones, including a day count of 100 or more,
        // print all their digits.
        endTimeBean.day = "" + (days < 10 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + days) : days);
        endTimeBean.hour = "" + (hours < 10 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + hours) : hours);
        endTimeBean.minutes = "" + (minutes < 10 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes) : minutes);
        endTimeBean.second = "" + (secondsRemaining < 10 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsRemaining) : secondsRemaining);

        // Post-decrement stores the current value before lowering it, so calls yield 10, 9, and so
        // on down to 1, then start again at 10.
        endTimeBean.millisecond = "" + millisecondCounter--;
        if (millisecondCounter <= 0) {
            millisecondCounter = 10;
        }
        return endTimeBean;
    }
}
