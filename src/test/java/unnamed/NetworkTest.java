/*
 * Drives the app's weather and calendar requests end to end under Robolectric against
 * StandInServer, which each test starts before and stops after. The weather helper builds
 * WeatherApi from RetrofitHolder's Retrofit and blocks for the first response; the calendar helper
 * goes through MasterModel's callback and pumps the main looper until it answers or 20 seconds
 * pass. The tests check per-city current weather, the day-by-day forecast list, the calendar
 * answer's fields, a null callback once the server is down, and the error toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.caldara.main.modules.flash.vm.MasterModel;
import com.comm.common_res.entity.CalendarBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.weather.RealTimeWeatherBean;
import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.tianqi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import standin.server.StandInServer;

/** The app's network layer (its request config, Retrofit holder and services) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void pointAppAtStandIn() throws IOException {
        // Runs ahead of initRequestConfig below; the test that stops the server early leaves stop
        // to run a second time in stopStandIn.
        StandInServer.start();
        // the app's own request config, applied again now that the stand-in's address is set
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    private static WeatherBean weather(String areaCode) {
        // blockingFirst waits on the test thread for the first response; only the area code
        // varies, and every other argument is an empty string or 0.
        BaseResponse<WeatherBean> response = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather(areaCode, "", "", 0, "").blockingFirst();
        assertTrue(response.isSuccess());
        assertNotNull(response.getData());
        return response.getData();
    }

    /** Runs the launcher's calendar request and pumps the main looper until its callback answers. */
    private static CalendarBean calendarInfo() throws InterruptedException {
        // answered is kept apart from result because null is a valid answer, as the failed-request
        // test expects.
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<CalendarBean> result = new AtomicReference<>();
        new MasterModel(RuntimeEnvironment.getApplication()).requestCalendarInfo(info -> {
            result.set(info);
            answered.set(true);
        });
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // Each pass runs what is queued on the main looper so far, so a callback posted there can
        // run, then sleeps 10 ms; after 20 s the loop ends and the assert below fails.
        while (!answered.get() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback not called", answered.get());
        return result.get();
    }

    @Test
    public void currentWeatherIsEachCitysOwn() {
        RealTimeWeatherBean harbin = weather("230100").realTime;
        RealTimeWeatherBean haikou = weather("460100").realTime;
        // Each answer must carry the area code it was asked for, and the two city names must
        // differ.
        assertEquals("230100", harbin.areaCode);
        assertEquals("460100", haikou.areaCode);
        assertNotEquals(harbin.cityName, haikou.cityName);
    }

    @Test
    public void forecastListRunsDayByDayFromToday() {
        WeatherBean shanghai = weather("310000");
        List<D45WeatherX> days = shanghai.sixteenDay.days;
        assertTrue(days.size() >= 15);
        D45WeatherX today = null;
        for (int i = 0; i < days.size(); i++) {
            D45WeatherX day = days.get(i);
            assertTrue(day.getTemp().getMin() <= day.getTemp().getMax());
            if (i > 0) {
                // Each date must be exactly 86,400,000 ms after the one before, so there are no
                // gaps or repeats.
                assertEquals(TimeUnit.DAYS.toMillis(1), day.getDate() - days.get(i - 1).getDate());
            }
            if (day.isToday()) {
                // today must turn up exactly once: a second match fails here, and none fails the
                // assertNotNull below.
                assertNull("two days are today", today);
                today = day;
            }
        }
        assertNotNull("no day is today", today);
        double now = shanghai.realTime.getTemperature();
        // The current temperature must lie within today's range, for example 12 between 8 and 15.
        assertTrue(today.getTemp().getMin() <= now && now <= today.getTemp().getMax());
    }

    @Test
    public void encodedCalendarAnswerIsDecodedForTheLauncher() throws InterruptedException {
        CalendarBean info = calendarInfo();
        assertNotNull(info);
        assertTrue(Math.abs(System.currentTimeMillis() - info.getStartTime()) < TimeUnit.DAYS.toMillis(1));
        assertFalse(info.getNextHoliday() == null || info.getNextHoliday().isEmpty());
        // Between 0 and 366 days inclusive, which leaves room for a full leap year.
        assertTrue(info.getNextHolidayDay() >= 0 && info.getNextHolidayDay() <= 366);
        assertFalse(info.getSuitList().isEmpty());
        assertFalse(info.getAvoid().isEmpty());
    }

    @Test
    public void failedRequestReachesTheCallbackAsNull() throws InterruptedException {
        // The server is stopped before the request is made, so the request fails; the callback
        // must still be called, with null.
        StandInServer.stop();
        assertNull(calendarInfo());
    }

    @Test
    public void failedRequestShowsItsErrorNotice() {
        // A 503 with an empty body; the text in the toast's toast_msg view must equal the
        // exception's message().
        HttpException error = new HttpException(Response.error(503, ResponseBody.create(null, "")));
        new ErrorHandlerFactory(RuntimeEnvironment.getApplication()).create().handleError(error);
        assertEquals(error.message(), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString());
    }
}
