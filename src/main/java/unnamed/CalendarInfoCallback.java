/*
 * The default onResult forwards to onCalendarInfo, so implementing that one method answers both
 * calls.
 */
package unnamed;

import com.comm.common_res.entity.CalendarBean;

/**
 * 日历信息请求结果；失败时为 null
 */
public interface CalendarInfoCallback {
    void onCalendarInfo(CalendarBean calendarInfo);

    default void onResult(CalendarBean calendarInfo) {
        onCalendarInfo(calendarInfo);
    }
}
