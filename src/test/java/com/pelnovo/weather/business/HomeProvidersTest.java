package com.pelnovo.weather.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.pelnovo.tianqi.R;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.WeatherAnimManager;

/** The providers the home and the voice tab look up, and the home's living-index card, run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class HomeProvidersTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        BusinessJobsTest.useThisTestsApp();
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void homeBackgroundFollowsTheCitysWeather() {
        AtomicReference<String> titleWeather = new AtomicReference<>();
        WeatherAnimManager.getInstance().setCallback((weatherType, isNight) -> titleWeather.set(weatherType));
        View animView = WeatherAnimManager.getInstance().getAnimView(activity);
        assertNotNull("no background service", animView);

        UpdateBgEntity rain = new UpdateBgEntity();
        rain.skycon = "RAIN";
        WeatherAnimManager.getInstance().updateBackground(rain);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals("RAIN", titleWeather.get());
        ImageView background = animView.findViewById(R.id.weatheranim_current_bg_iv);
        assertNotNull(background.getDrawable());
    }
}
