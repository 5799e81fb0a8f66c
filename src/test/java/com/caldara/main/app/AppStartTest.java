package com.caldara.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caldara.main.main.activity.QjMainActivity;
import com.caldara.main.main.adapter.QjBaseFragmentPagerAdapter;
import com.caldara.main.modules.flash.QjLauncherActivity;
import com.caldara.main.modules.flash.QjFlashHotActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnovo.tianqi.R;
import com.service.panorama.QjPanoramaService;
import com.service.videoplayer.QjWeatherForecastService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.server.StandInServer;
import unnamed.PrivacyManager;
import unnamed.ServiceLocator;

/**
 * The start chain as a user meets it: the app from the manifest, the launcher's privacy dialog, the splash screens
 * and the main screen with its bottom tabs, and a new user's home coming to show the device's city and its weather.
 * No ad is served; the config request fails (its path is hidden).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {

    @Before
    public void pointAppAtStandIn() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    @Test
    public void coldStartAgreeReachesMainActivity() throws Exception {
        assertMainScreenProvidersRegistered();
        // a new user: the privacy flag is unset (the key-value store outlives a test)
        unnamed.PreferenceHelper.getInstance().putBoolean(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof QjMainApp);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(QjLauncherActivity.class.getName(), next.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(QjLauncherActivity.class, next).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(PrivacyManager.isAgreed());

        activity = follow(activity, QjMainActivity.class);
        assertTrue(activity instanceof QjMainActivity);
    }

    @Test
    public void privacyDeclinedFinishesLauncher() throws Exception {
        unnamed.PreferenceHelper.getInstance().putBoolean(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Activity launcher = Robolectric.buildActivity(QjLauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        // the second dialog asks the user to stay; leaving it again closes the app
        Dialog detain = ShadowDialog.getLatestDialog();
        assertTrue(detain.isShowing());
        detain.findViewById(R.id.tv_dialog_negative).performClick();

        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyManager.isAgreed());
        assertNull(nextStarted(launcher));
    }

    @Test
    public void backDuringSplashDelayStartsNothing() throws Exception {
        agreedBefore();
        ActivityController<QjLauncherActivity> launcher = Robolectric.buildActivity(QjLauncherActivity.class).setup();
        launcher.get().onBackPressed();
        launcher.pause().stop().destroy();
        assertNull(nextStarted(launcher.get()));
    }

    @Test
    public void hotStartReturnsToMainActivity() throws Exception {
        assertMainScreenProvidersRegistered();
        agreedBefore();
        // the main screen goes to the background: the app opens its hot splash, which goes back to the main screen
        ActivityController<QjMainActivity> main = Robolectric.buildActivity(QjMainActivity.class).setup();
        idle();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen itself started
        }
        main.pause().stop();
        Intent hot = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(QjFlashHotActivity.class.getName(), hot.getComponent().getClassName());
        Activity activity = follow(Robolectric.buildActivity(QjFlashHotActivity.class, hot).setup().get(),
                QjMainActivity.class);
        assertTrue(activity instanceof QjMainActivity);
    }

    @Test
    public void bottomTabsSwitchPages() throws Exception {
        assertMainScreenProvidersRegistered();
        agreedBefore();
        QjMainActivity main = Robolectric.buildActivity(QjMainActivity.class).setup().get();
        idle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.nav_tab)).getChildAt(0);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertTrue(tabs.getChildCount() >= 2);
        assertEquals(0, pager.getCurrentItem());

        int last = tabs.getChildCount() - 1;
        tabs.getChildAt(last).performClick();
        idle();
        assertEquals(last, pager.getCurrentItem());
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void pagesSetAgainReplaceThePagersPages() throws Exception {
        agreedBefore();
        QjMainActivity main = Robolectric.buildActivity(QjMainActivity.class).setup().get();
        idle();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        QjBaseFragmentPagerAdapter adapter = (QjBaseFragmentPagerAdapter) pager.getAdapter();
        adapter.setList(adapter.getList());
        idle();
        assertEquals(adapter.getItemCount(), ((RecyclerView) pager.getChildAt(0)).getLayoutManager().getItemCount());
    }

    @Test
    public void newUserHomeShowsTheLocatedCitysWeather() throws Exception {
        assertMainScreenProvidersRegistered();
        agreedBefore();
        Application app = RuntimeEnvironment.getApplication();
        // the device stands in Hangzhou, a city of the stand-in's table
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        QjMainActivity main = Robolectric.buildActivity(QjMainActivity.class).setup().get();
        idle();

        // the home's tip asks to turn location on: the settings page, back, then the system asks for the permission
        main.findViewById(R.id.weather_main_status).performClick();
        backFromSettingsAllowingLocation(main);

        // the 24-hour card's first hour is the current one, shown with the realtime temperature
        String temperature = "";
        for (int s = 0; s < 40 && temperature.isEmpty(); s++) {
            idle();
            ViewGroup hours = main.findViewById(R.id.rv24Hour);
            temperature = hours == null || hours.getChildCount() == 0 ? ""
                    : texts(hours.getChildAt(0).findViewById(R.id.tvTemp));
        }
        assertTrue(texts(main.findViewById(R.id.include_title)).contains("杭州"));
        assertEquals(standInTemperature("330100"), temperature);
    }

    /** The realtime temperature that the stand-in server computes for the city now, as the home rounds it. */
    private static String standInTemperature(String areaCode) throws Exception {
        URL url = new URL(new URL(System.getProperty("standin.server.url")), "/?isGps=1&areaCode=" + areaCode);
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject realTime = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("realTime");
            return String.valueOf(Math.round(realTime.get("temp").getAsDouble()));
        }
    }

    /** The texts of a view's visible text views, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    all.append(texts(child));
                }
            }
        }
        return all.toString();
    }

    /** "Agree" looks the panorama provider up and the main screen its home tab's provider: both are registered. */
    private static void assertMainScreenProvidersRegistered() {
        assertNotNull(ServiceLocator.getInstance().getService(QjPanoramaService.class));
        assertNotNull(ServiceLocator.getInstance().getService(QjWeatherForecastService.class));
    }

    /** A user who agreed on an earlier start: the app's start runs the SDK set-up as the privacy callback does. */
    private static void agreedBefore() {
        unnamed.PreferenceHelper.getInstance().putBoolean(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        unnamed.AppInitializer.getInstance().initApp(QjMainApp.application);
    }

    /** Follows the activities the app starts, building each from its intent, until one of the given class. */
    private static Activity follow(Activity activity, Class<? extends Activity> target) throws Exception {
        for (int n = 0; n < 4 && !target.isInstance(activity); n++) {
            Intent next = nextStarted(activity);
            assertNotNull("nothing started after " + activity.getClass().getSimpleName(), next);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    /** Lets the screen run its delayed steps; requests and logins answer on background threads. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int s = 0; s < 100 && started == null; s++) {
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /** After the home's location tip: the user comes back from the settings page, then allows the permission asked for. */
    static void backFromSettingsAllowingLocation(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(100);
    }
}
