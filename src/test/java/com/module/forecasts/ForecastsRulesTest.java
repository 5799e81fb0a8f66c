/*
 * Checks rules that need no server. festival wraps the callback-based CalendarTextLoader and
 * returns the first bean it delivers, and day(offset) builds a D45WeatherX whose only set field is
 * a timestamp offset from now. The tests cover the calendar texts, D45WeatherConverter dropping
 * past days, AQI validity and DateUtils5.isRepeatDue.
 */
package com.module.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.common_res.entity.Aqi;
import com.comm.common_res.entity.D45WeatherX;
import com.module.fortyfivedays.mvp.entity.QjFestivalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.CalendarTextLoader;
import unnamed.D45WeatherConverter;
import unnamed.DateUtils5;
import unnamed.ResultCallback;

/** The rules the forecast pages rest on: the 45-day calendar's days and date texts, repeat intervals. */
@RunWith(RobolectricTestRunner.class)
public class ForecastsRulesTest {

    private static QjFestivalBean festival(int year, int month, int day) {
        List<QjFestivalBean> answer = new ArrayList<>();
        // The helper takes 1-based months, while GregorianCalendar takes 0-based ones, hence month
        // - 1; so festival(2026, 2, 17) asks for 17 February.
        CalendarTextLoader.Companion.loadText(null, new GregorianCalendar(year, month - 1, day).getTime(),
                new ResultCallback<QjFestivalBean>() {
                    @Override
                    public void onSuccess(QjFestivalBean bean) {
                        answer.add(bean);
                    }
                });
        // get(0) throws IndexOutOfBoundsException if nothing was delivered before loadText
        // returned, so the helper relies on the callback running synchronously.
        return answer.get(0);
    }

    @Test
    public void calendarDateTextsAreTheDaysSolarTermsAndFestivals() {
        // lunar festivals from the Chinese calendar: new year 2026 fell on 17 Feb, its eve on 16 Feb, mid-autumn on 25 Sep
        assertEquals("春节", festival(2026, 2, 17).getChuantong());
        assertEquals("除夕", festival(2026, 2, 16).getChuantong());
        assertEquals("中秋节", festival(2026, 9, 25).getChuantong());
        // solar terms from the 21st-century formula
        assertEquals("清明", festival(2026, 4, 5).getSolarTerm24());
        assertEquals("冬至", festival(2026, 12, 22).getSolarTerm24());
        assertEquals("立春", festival(2027, 2, 4).getSolarTerm24());
        // international festivals by date; an ordinary day has none of the three
        assertEquals("国庆节", festival(2026, 10, 1).getGuoji());
        QjFestivalBean plain = festival(2026, 3, 10);
        assertEquals("", plain.getChuantong() + plain.getSolarTerm24() + plain.getGuoji());
    }

    private static D45WeatherX day(int offset) {
        Calendar at = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over months and years, so an offset of -1 on 1 January gives
        // 31 December of the year before.
        at.add(Calendar.DAY_OF_YEAR, offset);
        return new D45WeatherX(at.getTimeInMillis(), null, null, null, null, null, null, null, null, null, null,
                null, 0, false);
    }

    @Test
    public void fortyFiveDayCalendarStartsToday() {
        D45WeatherX yesterday = day(-1);
        D45WeatherX today = day(0);
        D45WeatherX tomorrow = day(1);
        // Only yesterday is dropped; compared by equals, today and tomorrow stay in their original
        // order.
        assertEquals(Arrays.asList(today, tomorrow), D45WeatherConverter.convert(Arrays.asList(yesterday, today, tomorrow)));
        // A null input yields an empty list rather than null.
        assertTrue(D45WeatherConverter.convert(null).isEmpty());
    }

    @Test
    public void dayHasAValidAqiOnlyWithAReading() {
        // The eighth argument carries an Aqi with a reading of 42; day(0) leaves it null, which is
        // the failing case below.
        assertTrue(new D45WeatherX(0L, null, null, null, null, null, null, new Aqi(42f, 30f, 60f, null), null, null, null,
                null, 0, false).isAqiValidate());
        assertFalse(day(0).isAqiValidate());
    }

    @Test
    public void repeatIsDueOnceItsDaysHavePassed() {
        // One day in milliseconds: 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        long start = 1_800_000_000_000L;
        // Two days minus 1 ms is not yet due, while exactly two days is, so the boundary counts as
        // due; an interval of 0 is due at once.
        assertFalse(DateUtils5.isRepeatDue(start + 2 * day - 1, start, 2));
        assertTrue(DateUtils5.isRepeatDue(start + 2 * day, start, 2));
        assertTrue(DateUtils5.isRepeatDue(start, start, 0));
    }
}
