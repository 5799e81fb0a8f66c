package com.pelnovo.weather.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.webviewservice.OsAppJsActionService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalriria.webview.web.activity.OsWebPageWithoutTitleActivity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.mvp.ui.activity.QjAirQualityActivity;
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;
import com.pelnovo.weather.business.rank.QjRankingShareActivity;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.QjSunRiseSet;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.widget.QjAirQualityView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.ServiceLocator;
import unnamed.WeatherNotification;

/**
 * The rules and branches the business jobs rest on: notification content, alert tabs, H5 page data, share picture, air
 * quality gauge.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessRulesTest {

    @Before
    public void pointAppAtStandIn() throws Exception {
        // Route navigation has to go through this test's Application before any page opens a
        // route.
        BusinessJobsTest.useThisTestsApp();
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    /**
     * The same JSON-built bean as in BusinessJobsTest, but for another city, with a positive
     * temperature and a caller-chosen AQI.
     */
    static QjRealTimeWeatherBean realtime(double aqi) {
        JsonObject o = new JsonObject();
        o.addProperty("cityName", "海口");
        o.addProperty("areaCode", "460100");
        o.addProperty("temp", 28.6);
        o.addProperty("aqi", aqi);
        o.addProperty("aqiDesc", "优");
        return new Gson().fromJson(o, QjRealTimeWeatherBean.class);
    }

    /**
     * Fails if update rejects the bean; otherwise returns the notification posted under id 8888,
     * or null if none was posted.
     */
    static Notification notify(QjRealTimeWeatherBean bean) {
        Application app = RuntimeEnvironment.getApplication();
        WeatherNotification notification = WeatherNotification.getInstance();
        notification.setupNotification(app);
        assertTrue(notification.update(bean));
        notification.showNotification();
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(8888);
    }

    @Test
    public void notificationLeavesOutAirQualityWithoutAReading() {
        // A null bean is rejected with false.
        assertFalse(WeatherNotification.getInstance().update(null));
        // An AQI of 0 is treated as having no reading.
        Notification n = notify(realtime(0));
        Application app = RuntimeEnvironment.getApplication();
        View view = n.contentView.apply(app, new FrameLayout(app));
        // With no reading, the air quality line is left empty rather than showing 0.
        assertEquals("", ((TextView) view.findViewById(R.id.notify_airquality)).getText().toString());
        // A temperature of 28.6 shows as 29, so the value is rounded, not cut off.
        assertEquals("29" + app.getString(R.string.du), ((TextView) view.findViewById(R.id.notify_temperature)).getText().toString());
        // The content view uses the permanent notification layout.
        assertEquals(R.layout.qj_permanet_notification_view, n.contentView.getLayoutId());
    }

    @Test
    public void airQualityGaugeDrawsItsValue() {
        // Built with a null attribute set, so the gauge runs on its defaults.
        QjAirQualityView gauge = new QjAirQualityView(RuntimeEnvironment.getApplication(), null);
        gauge.setValue(120);
        // Laid out at 200 by 200 so that drawing has a size to work with. The test passes if
        // drawing throws nothing.
        gauge.layout(0, 0, 200, 200);
        gauge.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    /**
     * The real-time weather as the weather cache keeps it (WeatherCache.putBean: its parcel's bytes) comes back with its
     * sunrise and sunset, which the day and night icons read. The cache itself can't be read back here: its hidden key
     * suffix is "", so the time it stores goes under the bean's own key.
     */
    @Test
    public void cachedRealTimeWeatherKeepsItsSunriseAndSunset() {
        QjRealTimeWeatherBean bean = realtime(30);
        // Sunrise and sunset are given as epoch-millisecond strings.
        bean.setSunrise("1718403120000");
        bean.setSunset("1718448300000");
        Parcel out = Parcel.obtain();
        bean.writeToParcel(out, 0);
        // marshall turns the parcel into bytes, the form in which the doc comment says the weather
        // cache keeps the bean.
        byte[] kept = out.marshall();
        Parcel in = Parcel.obtain();
        in.unmarshall(kept, 0, kept.length);
        // unmarshall leaves the read position at the end of the data, so it is moved back to 0
        // before reading.
        in.setDataPosition(0);
        // The astro values are read from the restored bean and compared with those the original
        // bean gives.
        QjSunRiseSet astro = QjRealTimeWeatherBean.CREATOR.createFromParcel(in).getAstro();
        assertEquals(bean.getAstro().getSunrise(), astro.getSunrise());
        assertEquals(bean.getAstro().getSunset(), astro.getSunset());
    }

    /**
     * Builds count yellow-level alerts for one city. Their types differ by the appended index, so
     * each alert's type is distinct.
     */
    static ArrayList<QjWarnWeatherPushEntity> alerts(int count) {
        ArrayList<QjWarnWeatherPushEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            QjWarnWeatherPushEntity e = new QjWarnWeatherPushEntity();
            e.setAreaCode("460100");
            e.setCountyName("海口");
            e.setType("暴雨" + i);
            e.setLevel("黄色");
            e.setDescription("预计未来 6 小时降雨量 50 毫米以上");
            list.add(e);
        }
        return list;
    }

    /**
     * Opens the alert page the way the app does: launch from an activity, then build the page from
     * the intent it started.
     */
    static QjAlertWarnDetailActivity openAlerts(int count) {
        Activity from = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        QjAlertWarnDetailActivity.launch(from, 0, alerts(count), "460100");
        return Robolectric.buildActivity(QjAlertWarnDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void alertTabsShowOnlyForSeveralAlertsAndMoreOnlyPastThree() {
        QjAlertWarnDetailActivity one = openAlerts(1);
        // With one alert, neither the tab strip nor the more button shows.
        assertEquals(View.GONE, one.mLayoutTab.getVisibility());
        assertEquals(View.GONE, one.tabMoreRl.getVisibility());
        QjAlertWarnDetailActivity four = openAlerts(4);
        // With four alerts there are four pages, and both the tab strip and the more button show.
        assertEquals(4, four.alertWarnDetailPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, four.mLayoutTab.getVisibility());
        assertEquals(View.VISIBLE, four.tabMoreRl.getVisibility());
    }

    @Test
    public void h5PageDataGoesIntoTheOpenedPagesExtras() {
        OsAppJsActionService bridge = ServiceLocator.getInstance().getService(OsAppJsActionService.class);
        OsWebPageWithoutTitleActivity page = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        // The data is a JSON array of key/value objects, and each pair must turn up as a string
        // extra on the opened page's intent.
        bridge.startActivity(page, "/app/AirQualityActivity", "h5",
                "[{\"key\":\"cityCode\",\"value\":\"460100\"},{\"key\":\"from\",\"value\":\"h5\"}]");
        // Idling runs any posted start before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QjAirQualityActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("460100", opened.getStringExtra("cityCode"));
        assertEquals("h5", opened.getStringExtra("from"));
    }

    /**
     * start takes no context, so the intent is taken from the Application and the page is built
     * from it.
     */
    static QjRankingShareActivity share(String picture) {
        QjRankingShareActivity.start(picture);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(QjRankingShareActivity.class, intent).setup().get();
    }

    @Test
    public void rankingShareShowsThePictureH5SentOrCloses() {
        // A 40 by 30 solid blue PNG, Base64-encoded without line breaks, serves as the picture H5
        // would send.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        QjRankingShareActivity shown = share(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertFalse(shown.isFinishing());
        // ivSharePic is cast to ImageView; a drawable on it shows the picture was decoded and set.
        assertNotNull(((ImageView) shown.ivSharePic).getDrawable());

        // An empty picture string makes the page finish straight away.
        assertTrue(share("").isFinishing());
    }
}
