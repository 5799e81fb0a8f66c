package com.module.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.D45WeatherX;

import com.module.livinindex.activity.QjLifeIndexTabActivity;
import com.module.livinindex.activity.QjLifeindexDetailActivity;
import com.module.livinindex.holder.QjLifeIndexTabHolder;
import com.pelnovo.tianqi.R;
import com.service.lifes.QjLifeIndexServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.ClickFrequencyUtils;
import unnamed.RetrofitHolder;
import unnamed.ServiceLocator;
import unnamed.WeatherApi;

/**
 * The living-index pages as a user reaches them: the tab page from its provider, then the detail through a tap on the
 * tab's grid, for the city the home shows (the home keeps its area code in the preferences). The detail's three extras
 * share the hidden key, so it asks for the index named by the source page's id; its day line shows the day's lowest and
 * highest temperatures and the wind that the stand-in computes for the city.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastsLifeIndexTest {

    @Before
    public void setUp() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        forgetLastClick();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        forgetLastClick();
    }

    /** The grid ignores a tap that comes soon after the last one, whose time outlives each test's clock: start afresh. */
    private static void forgetLastClick() {
        ReflectionHelpers.setStaticField(ClickFrequencyUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void livingIndexGridBoundAgainShowsEachIndexOnce() throws InterruptedException {
        AppPreferences.getInstance().setName("230100");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator.getInstance().getService(QjLifeIndexServerDelegate.class).openLifeIndexTab(home);
        QjLifeIndexTabActivity tabPage = Robolectric.buildActivity(QjLifeIndexTabActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView types = tabPage.findViewById(R.id.parentRecyclerView);
        ForecastsJobsTest.pumpUntil(() -> types.findViewHolderForAdapterPosition(0) != null);
        QjLifeIndexTabHolder first = (QjLifeIndexTabHolder) types.findViewHolderForAdapterPosition(0);
        int shown = first.getMedicalItemAdapter().getItemCount();
        assertTrue(shown > 0);
        // the list binds the row again, as when it is recycled or refreshed
        types.getAdapter().bindViewHolder(first, 0);
        assertEquals(shown, first.getMedicalItemAdapter().getItemCount());
    }

    @Test
    public void livingIndexDetailOpensFromTheGridWithTheCitysDay() throws InterruptedException {
        AppPreferences.getInstance().setName("230100");
        D45WeatherX today = null;
        for (D45WeatherX day : RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData().sixteenDay.days) {
            if (day.isToday()) today = day;
        }

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator.getInstance().getService(QjLifeIndexServerDelegate.class).openLifeIndexTab(home);
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(QjLifeIndexTabActivity.class.getName(), tab.getComponent().getClassName());
        QjLifeIndexTabActivity tabPage = Robolectric.buildActivity(QjLifeIndexTabActivity.class, tab).setup().get();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        View item = null;
        while (item == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            item = tabPage.getWindow().getDecorView().findViewById(R.id.li_tv_source);
        }
        assertNotNull("no grid item", item);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent detail = shadowOf(tabPage).getNextStartedActivity();
        assertNotNull("the tap opened nothing", detail);
        assertEquals(QjLifeindexDetailActivity.class.getName(), detail.getComponent().getClassName());
        QjLifeindexDetailActivity page = Robolectric.buildActivity(QjLifeindexDetailActivity.class, detail).setup().get();
        TextView dayLine = null;
        while ((dayLine == null || dayLine.getText().length() == 0) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            dayLine = page.getWindow().getDecorView().findViewById(R.id.li_tv_weather);
        }
        assertNotNull("no day line", dayLine);
        // lowest and highest temperatures, then the wind, joined by the page's hidden separators
        assertTrue(dayLine.getText().toString(), dayLine.getText().toString().contains(
                " " + Math.round(today.getTemp().getMin()) + Math.round(today.getTemp().getMax()) + "N"));
    }
}
