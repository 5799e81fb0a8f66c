/*
 * Checks the app's small rules under Robolectric: the day-range and hour-of-day date helpers, AQI
 * level and text mapping, the night test against sunrise and sunset, and the expiry of the hourly
 * and daily caches. It also covers launching a page from a view and applying a theme colour to a
 * background. Times are built by at() in the default time zone, so every expected value is local
 * time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.pelnovo.weather.main.bean.QjHours72Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The rules the app's jobs rest on: date conversions, AQI and sun-time mappings, cache expiry. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {


    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() runs first, so seconds and milliseconds are 0 rather than taken from the current
        // time.
        calendar.clear();
        // Calendar counts months from 0, so at(2024, 3, 10, 10, 0) is 10 March, 10:00.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void dayRangeCountsFromTheDayNotTheHour() {
        long now = at(2024, 3, 10, 10, 0);
        // the day now + 7 days, at any hour, is within range; a later day too; an earlier one is not
        assertTrue(DateUtils8.isWithinDayRange(at(2024, 3, 17, 8, 0), now, 7));
        assertTrue(DateUtils8.isWithinDayRange(at(2024, 3, 18, 0, 30), now, 7));
        // The bound is the day of now plus 7, which is 17 March. 08:00 that day is in, though it
        // is two hours short of a full week, and 16 March 23:59 is out.
        assertFalse(DateUtils8.isWithinDayRange(at(2024, 3, 16, 23, 59), now, 7));
    }

    @Test
    public void parsedDateGivesItsHourOfDay() {
        // HH is the 24-hour field, so 21:15 gives 21.
        assertEquals(21, DateUtils4.getHourOfDay(DateUtils4.parseDate("2024-03-10 21:15", "yyyy-MM-dd HH:mm")));
    }

    @Test
    public void aqiFallsIntoSixLevels() {
        double[] values = {0, 50, 50.9, 51, 100, 101, 150, 151, 200, 201, 300, 301, 500};
        // Levels change just above 50, 100, 150, 200 and 300: 50.9 is still level 0 and 51 is
        // level 1, while 500 stays at 5.
        int[] levels = {0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
        for (int i = 0; i < values.length; i++) {
            assertEquals("aqi " + values[i], levels[i], WeatherIconUtil.getAqiLevelIndex(values[i]));
        }
    }

    @Test
    public void aqiTextRoundsSmallValuesUpAndOthersDown() {
        // A value under 1 shows as 1, not 0; otherwise the fraction is dropped, so 87.6 shows 87.
        assertEquals("1", WeatherUtils.getAqiText(0.3));
        assertEquals("87", WeatherUtils.getAqiText(87.6));
    }

    @Test
    public void nightIsOutsideSunriseToSunset() {
        // With sunrise at 06:10 and sunset at 18:45, 05:30 and 21:00 count as night and noon does
        // not.
        assertTrue(WeatherUtils.isOutsideSunWindow("06:10", "18:45", "2024-03-10 05:30"));
        assertFalse(WeatherUtils.isOutsideSunWindow("06:10", "18:45", "2024-03-10 12:00"));
        assertTrue(WeatherUtils.isOutsideSunWindow("06:10", "18:45", "2024-03-10 21:00"));
        // no sun times: not taken as night
        assertFalse(WeatherUtils.isOutsideSunWindow("", "18:45", "2024-03-10 22:00"));
    }

    @Test
    public void hourlyForecastCacheIsFreshOnlyOnceSaved() {
        // A key only this test uses: unsaved it is expired, and saved just now it is fresh.
        assertTrue(Hours72Cache.isExpired("rules-test-area"));
        Hours72Cache.saveBean("rules-test-area", new QjHours72Bean());
        assertFalse(Hours72Cache.isExpired("rules-test-area"));
        // what makes it stale again: over an hour old
        assertFalse(TimeUtils2.isRecent(System.currentTimeMillis() - 61 * 60 * 1000L));
    }

    @Test
    public void dailyValueIsOutdatedUntilSavedToday() {
        assertTrue(MmkvCache.isOutdated("rules-test-key"));
        MmkvCache.putValue("rules-test-key", "value");
        assertFalse(MmkvCache.isOutdated("rules-test-key"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // A time from yesterday is not today, which is the case that makes a value saved then
        // outdated.
        assertFalse(TimeUtils2.isToday(yesterday.getTimeInMillis()));
    }

    @Test
    public void screenOpensAPageFromItsView() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An anonymous subclass with no overrides, so BaseView's own launchActivity runs.
        new BaseView() {}.launchActivity(new Intent(screen, Activity.class));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void themeColorStylesTheViewsBackground() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light);
        View view = new View(context);
        new ThemeColorApplier(android.R.attr.colorAccent).applyStyle(view);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // The cast needs a plain ColorDrawable, and its colour must match what the theme resolves
        // for colorAccent.
        assertEquals(accent.data, ((ColorDrawable) view.getBackground()).getColor());
    }
}
