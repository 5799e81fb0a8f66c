package com.pelnovo.weather.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.webviewservice.OsAppJsActionService;
import com.component.databasecity.db.QjGreenDaoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalriria.webview.web.activity.OsWebPageWithoutTitleActivity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.mvp.ui.activity.QjAirQualityActivity;
import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.business.airquality.mvp.ui.adapter.QjAirQualityAdapter;
import com.pelnovo.weather.business.airquality.mvp.ui.fragment.QjAirQualityFragment;
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;
import com.pelnovo.weather.webview.fragment.QjWebViewFragment;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.video.QjFeedbackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.AreaCache;
import unnamed.FeedbackService;
import unnamed.RetrofitHolder;
import unnamed.ServiceLocator;
import unnamed.WeatherApi4;
import unnamed.WeatherNotification;

/** The weather business jobs (air quality, AQI map, typhoon, alerts, notification bar, feedback, H5 tab and bridge) as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    /**
     * Area code shared by the default followed city, the alerts and the direct server query, so
     * they all name the same city.
     */
    static final String HARBIN = "230100";

    @Before
    public void setUp() throws Exception {
        useThisTestsApp();
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        AttentionCityEntity city = new AttentionCityEntity();
        city.setAreaCode(HARBIN);
        city.setCityName("哈尔滨");
        city.setIsDefault(1);
        QjGreenDaoManager.getInstance().insertAttentionCity(city);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * ARouter keeps the Application it was first started with for the whole process, and each Robolectric test has its
     * own: route navigation without a context goes through this test's Application.
     */
    static void useThisTestsApp() throws Exception {
        // _ARouter keeps the context in a static field, so the field is read by reflection and set
        // with a null target.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Runs pending main-looper tasks and sleeps 10 ms between rounds, so that work on other
     * threads can finish and post back. It stops once the condition holds or after 20 seconds. It
     * doesn't fail on timeout; the caller's assertions report that.
     */
    static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Walks the view tree depth first and appends the text of each TextView whose own visibility
     * is VISIBLE, in child order. A parent's visibility isn't checked. It returns the list it was
     * given.
     */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Takes the next activity intent started through the Application and removes it from the
     * queue. A second call returns the one after it, or null when none is left.
     */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The page opens for the city the home shows (the home keeps its area code and name in the preferences) and takes
     * the server's air quality for it. Created but not shown: its top card's gauge parses a hidden colour when inflated
     * (README, "Hidden strings").
     */
    @Test
    public void airQualityPageTakesTheChosenCitysAqi() throws InterruptedException {
        // The preferences hold the area code under setName and the city name under setAddress;
        // this is the pair the page reads to pick its city.
        AppPreferences.getInstance().setName(HARBIN);
        AppPreferences.getInstance().setAddress("哈尔滨");
        QjRealAqiBean real = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi4.class)
                .getCombinationByLocation(HARBIN, "", "", 0, "").blockingFirst().getData().getRealAqiBean();

        FragmentActivity activity = Robolectric.buildActivity(QjAirQualityActivity.class).create().start().resume().get();
        // The activity hosts the page as its only fragment, so index 0 is that page.
        QjAirQualityFragment fragment = (QjAirQualityFragment) activity.getSupportFragmentManager().getFragments().get(0);
        QjAirQualityAdapter cards = (QjAirQualityAdapter) fragment.mRecyclerView.getAdapter();
        // The position list arrives asynchronously, so the looper is pumped until the adapter
        // holds it.
        pumpUntil(() -> cards.getPositionItemBean() != null && cards.getPositionItemBean().mAqiPositionBeanList != null);

        assertEquals("哈尔滨", fragment.tvTitle.getText().toString());
        QjAqiPositionBean nearest = cards.getPositionItemBean().mAqiPositionBeanList.get(0);
        // The first station in the list must carry the city's real-time AQI, to within 0.01.
        assertEquals(real.getAirAqi(), nearest.getAqi(), 0.01);
        assertTrue(nearest.getStation(), nearest.getStation().startsWith("哈尔滨"));
        // A gone status view means the page has left its loading or error state.
        assertEquals(View.GONE, fragment.mStatusView.getVisibility());
    }

    /** A tab change posted once the page's view is gone (its fragment detached) reaches none of its released views. */
    @Test
    public void airQualityPageTakesTabChangesOnlyWithItsView() {
        FragmentActivity activity = Robolectric.buildActivity(QjAirQualityActivity.class).create().start().resume().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        // commitNow detaches the fragment at once, so its view is destroyed before the event is
        // posted.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // The test passes if posting the empty-string event throws nothing.
        EventBus.getDefault().post("");
    }

    /** The AQI map page comes up with its AMap view (whose native parts don't load on the JVM). */
    @Test
    public void aqiMapPageOpens() {
        // setup() runs the full lifecycle from create to resume, so a page that finished itself
        // during start would show as finishing.
        assertFalse(Robolectric.buildActivity(QjAqiMapActivity.class).setup().get().isFinishing());
    }

    /** With location allowed, the AQI map's location layer asks the device for its position. */
    @Test
    public void aqiMapAsksForTheDevicesPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, because the location layer
        // registers its listener during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(QjAqiMapActivity.class).setup();
        // A registered location listener on the LocationManager shows that the position was
        // requested.
        assertFalse(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    /**
     * With no typhoon active the server's list is empty, and the typhoon page stays on its map. The page parses the
     * latitude kept under the hidden preference key (README, "Hidden strings"): the key holds one here.
     */
    @Test
    public void typhoonPageTakesAnEmptyTyphoonList() {
        // Written before the page is built, so the value is there when the page reads it during
        // setup.
        AreaCache.writeValueFive("45.75");
        QjTyphoonDetailActivity page = Robolectric.buildActivity(QjTyphoonDetailActivity.class).setup().get();
        // Hands the page an empty list, as the server returns with no typhoon active.
        page.getTyphoonInfo(new ArrayList<>());
        assertFalse(page.isFinishing());
    }

    /**
     * Builds a blue-level alert for the test city. The tests tell alerts apart only by type and
     * description.
     */
    static QjWarnWeatherPushEntity alert(String type, String description) {
        QjWarnWeatherPushEntity e = new QjWarnWeatherPushEntity();
        e.setAreaCode(HARBIN);
        e.setCountyName("哈尔滨");
        e.setType(type);
        e.setLevel("蓝色");
        e.setDescription(description);
        return e;
    }

    @Test
    public void alertDetailShowsEachAlertOnItsPage() {
        ArrayList<QjWarnWeatherPushEntity> alerts = new ArrayList<>();
        alerts.add(alert("大风", "阵风可达8级"));
        alerts.add(alert("寒潮", "气温下降10℃以上"));
        // Any started activity serves as the launcher, since launch needs an Activity to start
        // from.
        Activity from = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        // Opens on index 0, the first of the two alerts.
        QjAlertWarnDetailActivity.launch(from, 0, alerts, HARBIN);
        // The intent is taken from the launching activity, not from the Application, because
        // launch starts it from there.
        Intent launched = shadowOf(from).getNextStartedActivity();
        assertEquals(QjAlertWarnDetailActivity.class.getName(), launched.getComponent().getClassName());

        // Building with the captured intent hands the page the alert list in its extras.
        QjAlertWarnDetailActivity activity = Robolectric.buildActivity(QjAlertWarnDetailActivity.class, launched).setup().get();
        assertEquals(2, activity.alertWarnDetailPager.getAdapter().getCount());
        // Idling lets the pager create its pages before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(activity.alertWarnDetailPager, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("阵风可达8级"));
    }

    /**
     * Builds the bean through Gson from JSON field names, so its fields are set without setters.
     * aqiDesc is the word shown before the AQI.
     */
    static QjRealTimeWeatherBean realtime(double aqi, String aqiDesc) {
        JsonObject o = new JsonObject();
        o.addProperty("cityName", "哈尔滨");
        o.addProperty("areaCode", HARBIN);
        o.addProperty("temp", -12.4);
        o.addProperty("aqi", aqi);
        o.addProperty("aqiDesc", aqiDesc);
        return new Gson().fromJson(o, QjRealTimeWeatherBean.class);
    }

    static View notificationView() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the notification posted under id 8888, the id the weather notification appears
        // under here; null fails with a message.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(8888);
        assertNotNull("no weather notification", n);
        // The notification's RemoteViews are inflated into a fresh FrameLayout, so its TextViews
        // can be read like any view.
        return n.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void weatherNotificationShowsTheCitysWeather() {
        Application app = RuntimeEnvironment.getApplication();
        WeatherNotification notification = WeatherNotification.getInstance();
        notification.setupNotification(app);
        // update returns true once it accepts the non-null bean, and showNotification then posts
        // it.
        assertTrue(notification.update(realtime(80, "良")));
        notification.showNotification();

        View view = notificationView();
        // A temperature of -12.4 shows as -12 followed by the degree string.
        assertEquals("-12" + app.getString(R.string.du), ((TextView) view.findViewById(R.id.notify_temperature)).getText().toString());
        assertEquals("哈尔滨", ((TextView) view.findViewById(R.id.notify_city)).getText().toString());
        // The air quality line is the description, a space and the AQI as a whole number: 80.0
        // shows as 80.
        assertEquals("良 80", ((TextView) view.findViewById(R.id.notify_airquality)).getText().toString());
    }

    @Test
    public void feedbackDialogPostsWhatTheUserTicked() {
        OsWebPageWithoutTitleActivity page = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        // A one-element array lets the dismiss lambda record that it ran.
        boolean[] dismissed = {false};
        ServiceLocator.getInstance().getService(QjFeedbackService.class).showFeedbackDialog(page, () -> dismissed[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.content_text)).setText("声音太小");
        // a tap that follows an earlier one too closely is ignored
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dialog.findViewById(R.id.commit_button).performClick();
        // Committing both runs the dismiss callback and closes the dialog.
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
        String posted = "";
        // The feedback is posted asynchronously. So the server's feedback list is fetched up to
        // 200 times, with the looper idled before each fetch, until it holds the typed text.
        for (int i = 0; i < 200 && !posted.contains("声音太小"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            posted = new Gson().toJson(RetrofitHolder.getInstance().getRetrofit().create(FeedbackService.class)
                    .getFeedbackList().blockingFirst().getData());
        }
        // On failure, the message shows what the server held.
        assertTrue(posted, posted.contains("声音太小"));
    }

    @Test
    public void h5TabLoadsItsPageFromTheAppsHost() throws IOException {
        // The server's URL is the host that the tab's page must come from.
        String host = StandInServer.start().url();
        OsWebPageWithoutTitleActivity page = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        QjWebViewFragment tab = new QjWebViewFragment();
        // commitNow adds the tab synchronously, so its view exists on the next line.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewGroup box = tab.getView().findViewById(R.id.webview_llyt);
        // The tab puts exactly one child, its WebView, into this container.
        assertEquals(1, box.getChildCount());
        String loaded = shadowOf((WebView) box.getChildAt(0)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(host));
    }

    @Test
    public void jsBridgeOpensThePageItNames() {
        OsAppJsActionService bridge = ServiceLocator.getInstance().getService(OsAppJsActionService.class);
        assertNotNull(bridge);
        Activity page = Robolectric.buildActivity(OsWebPageWithoutTitleActivity.class).setup().get();
        // Opens the route with source "h5" and no extra data; the intent is then read from the
        // Application.
        bridge.startActivity((OsWebPageWithoutTitleActivity) page, "/app/AirQualityActivity", "h5", null);
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(QjAirQualityActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void jsBridgeOpensThePageAtTheRouteItNames() {
        OsAppJsActionService bridge = ServiceLocator.getInstance().getService(OsAppJsActionService.class);
        // the app keeps its context from its first start, and each test has its own
        QjMainApp.appContext = RuntimeEnvironment.getApplication();
        // With a null activity, the bridge opens the route through the app context set just above.
        bridge.openRoutePage(null, "/app/AirQualityActivity");
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(QjAirQualityActivity.class.getName(), opened.getComponent().getClassName());
    }
}
