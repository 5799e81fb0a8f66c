/*
 * Opens the temperature ranking the way the home card does. The card from QjWeatherListService is
 * created on a plain host activity, its high-temperature view is clicked, and the started intent
 * is replayed into the ranking activity. The test first fetches the same area's weather directly,
 * then waits for the list. It checks that row 0 is the current-city row, with the expected name
 * and the rounded maximum of the second day.
 */
package com.module.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.module.weatherlist.activity.QjWeatherListTempActivity;
import com.pelnovo.tianqi.R;
import com.service.weatherlist.QjWeatherListService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.RetrofitHolder;
import unnamed.WeatherApi;
import unnamed.ServiceLocator;

/** The temperature ranking, opened from the home's ranking card for the city the home shows. */
@RunWith(RobolectricTestRunner.class)
public class ForecastsRankingTest {

    @Before
    public void setUp() throws IOException {
        // Starting the server before initRequestConfig and stopping it in tearDown gives each test
        // its own server.
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void temperatureRankingShowsTheChosenCityFirst() throws InterruptedException {
        // the home keeps the area code of the city it shows
        AppPreferences.getInstance().setName("230100");
        // The row's high temperature is compared with the second entry of sixteenDay.days, not the
        // first, fetched blocking from the same area code.
        float max = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData().sixteenDay.days.get(1).getTemp().getMax();

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup card = ServiceLocator.getInstance().getService(QjWeatherListService.class).createItemView(home);
        // The click on high_temp is what starts the ranking page; the intent is read from the
        // home's shadow right after.
        card.findViewById(R.id.high_temp).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QjWeatherListTempActivity.class.getName(), started.getComponent().getClassName());

        QjWeatherListTempActivity page = Robolectric.buildActivity(QjWeatherListTempActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // Polls for up to 20 seconds, idling the main looper and sleeping 10 ms between checks,
        // until the adapter holds items.
        while (list.getAdapter().getItemCount() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the current city first, then the ranked cities
        assertTrue(list.getAdapter().getItemCount() > 1);
        // View type 1 marks the current-city row that must come first.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        // One more idle lets the list lay out, so findViewHolderForAdapterPosition(0) returns a
        // holder instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("哈尔滨 黑龙江", ((TextView) first.findViewById(R.id.rank_area_name)).getText().toString());
        // Math.round on a float gives an int, so a maximum of 23.6 must show as "24" and 23.4 as
        // "23".
        assertEquals(String.valueOf(Math.round(max)), ((TextView) first.findViewById(R.id.rank_high_temp)).getText().toString());
    }
}
