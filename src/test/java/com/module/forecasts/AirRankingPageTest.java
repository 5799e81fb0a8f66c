/*
 * Opens the AQI ranking activity with the same intent the home card uses, then waits on the main
 * looper until the best-city label is filled in. It then checks that the best and worst city names
 * differ and that the best city's AQI is lower. Each AQI number is read from the last
 * space-separated token of its quality label.
 */
package com.module.forecasts;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.module.weatherlist.activity.QjWeatherListAqiActivity;
import com.pelnovo.tianqi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import unnamed.AppInitializer;

/** The AQI ranking page, whose first-commit binding takes its root from the layout's binding_0 view. */
@RunWith(RobolectricTestRunner.class)
public class AirRankingPageTest {

    @Before
    public void setUp() throws IOException {
        // StandInServer is started before initRequestConfig and stopped in tearDown, so every test
        // begins with its own running server.
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void airRankingPageShowsTheBestAndWorstCities() throws InterruptedException {
        // as the ranking card on the home page starts it
        Intent started = new Intent(RuntimeEnvironment.getApplication(), QjWeatherListAqiActivity.class);
        QjWeatherListAqiActivity page = Robolectric.buildActivity(QjWeatherListAqiActivity.class, started).setup().get();
        TextView good = page.findViewById(R.id.good_cityname), bad = page.findViewById(R.id.bad_cityname);
        // Polls for at most 20 seconds. Each pass runs every task already due on the main looper,
        // then sleeps 10 ms so other threads can post results. The loop ends as soon as the label
        // has text.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (good.getText().length() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails here if the deadline passed with the label still empty.
        assertTrue(good.getText().length() > 0);
        assertNotEquals(good.getText().toString(), bad.getText().toString());
        // "<level> <aqi>": the best city's AQI is below the worst one's
        assertTrue(aqi(page.findViewById(R.id.good_quality)) < aqi(page.findViewById(R.id.bad_quality)));
    }

    private static int aqi(TextView quality) {
        String s = quality.getText().toString();
        // Takes everything after the last space, so "<level> 42" gives 42. A label without a space
        // is parsed whole, and a non-numeric tail throws NumberFormatException.
        return Integer.parseInt(s.substring(s.lastIndexOf(' ') + 1));
    }
}
