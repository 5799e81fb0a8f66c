/*
 * Splits a second count into day, hour, minute and second strings on an EndTimeBean, and fills the
 * millisecond field from a cycling counter.
 */
package unnamed;

import com.comm.common_res.entity.EndTimeBean;

public class EndTimeFormatter {
    // 伪毫秒值, 每次调用递减, 减到0后重置为99
    public static int millisecondCounter = 99;

    public static EndTimeBean formatDuration(long seconds) {
        long days = 0;
        long hours = 0;
        long minutes = 0;

        long remainingSeconds = seconds;

        // 计算天数
        if (seconds >= 24 * 60 * 60) {
            days = seconds / (24 * 60 * 60);
            remainingSeconds = seconds - days * 24 * 60 * 60;
        }
        // 计算小时数
        if (remainingSeconds >= 60 * 60 && remainingSeconds < 24 * 60 * 60) {
            hours = remainingSeconds / (60 * 60);
            remainingSeconds %= 60 * 60;
        }
        // 计算分钟数
        minutes = remainingSeconds / 60;
        remainingSeconds %= 60;
        EndTimeBean datum = new EndTimeBean();

        // Values below 10 get a fixed prefix string; larger values are used as they are.
        datum.day = "" + (days < 10 ? tx1.a(new byte[]{}, new byte[]{}) + days : days);
        datum.hour = "" + (hours < 10 ? tx1.a(new byte[]{}, new byte[]{}) + hours : hours);
        datum.minutes = "" + (minutes < 10 ? tx1.a(new byte[]{}, new byte[]{}) + minutes : minutes);

        datum.second = "" + (remainingSeconds < 10 ? tx1.a(new byte[]{}, new byte[]{}) + remainingSeconds : remainingSeconds);

        datum.millisecond = "" + (millisecondCounter < 10 ? tx1.a(new byte[]{}, new byte[]{}) + millisecondCounter : millisecondCounter);
        // The counter is shared static state: successive calls emit 99, 98, down to 1, then it
        // wraps back to 99.
        millisecondCounter--;
        if (millisecondCounter <= 0) {
            millisecondCounter = 99;
        }
        return datum;
    }
}
