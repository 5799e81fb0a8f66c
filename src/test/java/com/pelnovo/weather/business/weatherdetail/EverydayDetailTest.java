package com.pelnovo.weather.business.weatherdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.weather.WeatherBean;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjDays16Bean;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.JsonUtils;
import unnamed.PreferenceHelper;
import unnamed.RetrofitHolder;
import unnamed.WeatherApi;
import unnamed.WeatherCache2;

/**
 * The 15-day detail page: its fragment gets its presenter from its component, which shows the city's 15 days kept
 * from the last answer (kept here as the presenter keeps them, from the server's 16-day forecast: the page's own request
 * first looks the city up in the city database, which is not opened here). Its activity can't be opened here: its
 * first-commit binding reads its root from a hidden tag.
 */
@RunWith(RobolectricTestRunner.class)
public class EverydayDetailTest {

    @Before
    public void pointAppAtStandIn() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    @Test
    public void detailFragmentShowsFifteenDaysOfTheCity() throws InterruptedException {
        WeatherBean weather = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData();
        QjDays16Bean kept = new QjDays16Bean();
        kept.days = weather.sixteenDay.days;
        WeatherCache2.saveDays15Cache("230100", JsonUtils.toJson(kept));

        // every hidden preference key is the one key "", which the page parses as its cached video list
        // (QjWeatherDetailPresenter.java:155): here it holds nothing, as for a new user
        PreferenceHelper.getInstance().putString("", "");
        // the page's argument keys are hidden (all ""), so each argument carries the area code
        QjWeather15DetailFragment fragment = QjWeather15DetailFragment.getInstance("230100", "230100", "230100", "230100");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.mPresenter);
        assertEquals("230100", fragment.getAreaCode());

        RecyclerView.Adapter<?> pages = fragment.viewPager.getAdapter();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (pages.getItemCount() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no days shown", pages.getItemCount() >= 15);
        // with no date of the list in its (hidden-key) arguments the page opens on its first day, today: its card shows
        // the highest temperature the stand-in computes for the city today
        D45WeatherX today = null;
        for (D45WeatherX day : weather.sixteenDay.days) {
            if (day.isToday()) today = day;
        }
        View card = null;
        while (card == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            card = fragment.viewPager.findViewById(R.id.tv_left_wendu);
        }
        assertNotNull("no weather card", card);
        assertEquals(String.valueOf(today.getMaxTemp()), ((TextView) card).getText().toString());
    }
}
