/*
 * Tests the 24-hour card of a day's detail page and the hourly line chart. The first test builds
 * QjWeatherDetailsFragment with empty arguments and a callback that does nothing, then adds it to
 * a host so its presenter is injected. It passes refreshData a list holding only an hour card,
 * then passes show24HourData 24 generated hours and checks the entries and the card view. The
 * chart tests use hourChartWithoutDataAt to build a 1080 by 300 chart with one hour set to -1000.
 * They then check either the bounds of the drawn paths or the computed y positions.
 */
package com.pelnovo.weather.business.weatherdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment.QjWeatherDetailsFragment;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.widget.chart.QjLineDynamicChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.DateUtils7;
import unnamed.RetrofitHolder;
import unnamed.WeatherApi;
import unnamed.WeatherDetailsCallback;

/**
 * The 24-hour card of a day's detail page: the page gets its presenter from its component, and the hours the presenter
 * hands it go into the day's hour card, each with its time, and the card shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class HourlyDetailTest {

    /**
     * Each test gets a freshly started server with request setup aimed at it.
     */
    @Before
    public void pointAppAtStandIn() throws IOException {
        // Started before initRequestConfig so the request setup that follows can reach it.
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        // Stopped after every test, so the next setUp starts a new server.
        StandInServer.stop();
    }

    @Test
    public void dayPageShowsItsHoursInTheHourCard() {
        // tomorrow, as the server forecasts it
        D45WeatherX tomorrow = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData().sixteenDay.days.get(2);

        // An empty Bundle gives the page non-null arguments that hold no keys.
        QjWeatherDetailsFragment page = QjWeatherDetailsFragment.newInstance();
        page.setArguments(new Bundle());
        // the pager of the 15-day page hands each day's page its callback
        page.setWeatherDetailsCallback(new WeatherDetailsCallback() {
            @Override public void setEnableRefresh(boolean enable) { }
            @Override public void scrollStateChanged(int newState) { }
            @Override public void onDateVisible(boolean visible) { }
            @Override public void onScrolled() { }
            @Override public void onChildScroll(float alpha) { }
            @Override public void onNewsTitleVisible(boolean visible) { }
            @Override public void onEnalbeRefresh(boolean enable) { }
            @Override public void onUpdateBackground(int position, String skycon, boolean isNight, boolean isToday) { }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The presenter is injected during commitNow, so it must already be set once the
        // transaction returns.
        assertNotNull(page.mPresenter);

        // The list holds only the hour card, so the hours shown later can reach no other item.
        ArrayList<CommItemBean> items = new ArrayList<>();
        QjDetail15Hour24ItemBean hourCard = new QjDetail15Hour24ItemBean();
        items.add(hourCard);
        page.refreshData(items, tomorrow);

        // The day is formatted as yyyy-MM-dd in the default locale, so every generated hour falls
        // on tomorrow.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow.getCurDate());
        List<QjHours72Bean.HoursEntity> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            QjHours72Bean.HoursEntity hour = new QjHours72Bean.HoursEntity();
            // Each hour reads as the day followed by the zero-padded hour, and the temperature
            // repeats 10 to 14. For example, h = 7 gives 07:00:00 and 10 + 7 % 5 = 12.
            hour.date = String.format(Locale.ROOT, "%s %02d:00:00", day, h);
            hour.temp = 10 + h % 5;
            hour.skycon = "CLEAR_DAY";
            hours.add(hour);
        }
        page.show24HourData(hours);

        assertEquals(24, hourCard.hourEntity.size());
        // Entry 5 is the 05:00 hour. Its expected time goes through the same DateUtils7 parse and
        // format, so the test checks the mapping rather than one fixed text.
        assertEquals(DateUtils7.format(DateUtils7.parseDate(day + " 05:00:00")), hourCard.hourEntity.get(5).time);

        // 300 ms of main-looper time lets the list lay out and bind the card before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View card = page.recyclerView.findViewById(R.id.days_15_detail_hour24_root);
        assertNotNull(card);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    /** An hour without data (-1000) after a real one: the line stops at the real hour and goes nowhere above the chart. */
    @Test
    public void hourChartDrawsNoLineToAnHourWithoutData() {
        // Hour 12 has no data. Hour 11 holds 11 and hour 13 holds 13.
        QjLineDynamicChartView chart = hourChartWithoutDataAt(12);
        // The rectangle starts as the whole chart. union only grows it, so its top drops below 0
        // only if some drawn path reaches above the chart.
        RectF drawn = new RectF(0, 0, 1080, 300);
        // Every path the chart draws is recorded by its bounds. The canvas has no bitmap, so
        // nothing is rendered.
        chart.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                drawn.union(bounds);
            }
        });
        assertTrue(drawn.toString(), drawn.top >= 0);
    }

    /** The first hour without data (-1000): the chart scales from the real hours, the coldest at its foot. */
    @Test
    public void hourChartScalesFromItsRealHoursWhenTheFirstHasNoData() {
        // Hour 0 has no data, so the real hours 1 to 23 span 10 to 14. Hour 5 holds 10 + 5 % 5 =
        // 10, the coldest.
        QjLineDynamicChartView chart = hourChartWithoutDataAt(0);
        chart.draw(new Canvas());
        // The foot is 300 minus the padding and text-margin sum, and the coldest hour's y is
        // expected there within 1 pixel.
        float foot = 300 - (chart.paddingLeft + chart.paddingTop + chart.paddingBottom + chart.textMargin);
        assertEquals(foot, chart.yPositions[5], 1f);
    }

    /** The hourly chart laid out 1080 by 300 with 24 hours of 10 to 14 degrees, one of them without data (-1000). */
    private static QjLineDynamicChartView hourChartWithoutDataAt(int hour) {
        // Each call builds its own host, so the chart has a resumed activity as its Context.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjLineDynamicChartView chart = new QjLineDynamicChartView(host);
        int[] temps = new int[24];
        for (int h = 0; h < 24; h++) {
            temps[h] = 10 + h % 5;
        }
        // Only the chosen hour gets -1000; every other hour keeps its 10 to 14 value.
        temps[hour] = -1000;
        chart.setTempList(temps);
        // Laying out directly gives the chart a fixed 1080 by 300 size without a parent view.
        chart.layout(0, 0, 1080, 300);
        return chart;
    }
}
