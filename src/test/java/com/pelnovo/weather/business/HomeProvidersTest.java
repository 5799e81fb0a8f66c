/*
 * Runs Robolectric tests over the home screen's parts: the weather delegate found through
 * ServiceLocator, the WeatherAnimManager background and its gyroscope layer, the FlipLayout
 * temperature, the living-index card, the ad holders and the marquee layout. Before each test,
 * setUp prepares the app, starts StandInServer, sets up requests and builds a host activity.
 * tearDown stops the server after each test. Tests that wait on asynchronous work advance the main
 * looper before they assert. The realtime test builds its expected value from the same server's
 * answer, fetched directly through WeatherApi.
 */
package com.pelnovo.weather.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.BravhCommItemAdHolder;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.widget.marqueeview.CustomerLayout;
import com.google.gson.Gson;
import com.jalriria.weatheranim.view.XtGyroscopeLottieView;
import com.google.gson.reflect.TypeToken;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.banner.QjLivingEntity;
import com.pelnovo.weather.main.bean.item.QjLivingItemBean;
import com.pelnovo.weather.main.holder.item.QjLivingItemHolder;
import com.pelnovo.weather.widget.FlipLayout;
import com.service.weather.service.QjWeatherServerDelegate;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.AreaCache;
import unnamed.FilterItem;
import unnamed.LocationPermissionCallback;
import unnamed.RetrofitHolder;
import unnamed.ServiceLocator;
import unnamed.WeatherAnimManager;
import unnamed.WeatherApi;

/** The providers the home and the voice tab look up, and the home's living-index card, run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class HomeProvidersTest {

    /**
     * A resumed FragmentActivity built anew for each test; tests use it as Context, lifecycle
     * owner and content host.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The app is prepared through BusinessJobsTest before the server starts and before the
        // request setup, so those later steps run inside it.
        BusinessJobsTest.useThisTestsApp();
        // The server is started before initRequestConfig, so the request setup that follows can
        // reach it.
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        // setup() takes the activity through create, start and resume, so fragments and views can
        // attach to it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each setUp starts a new server.
        StandInServer.stop();
    }

    @Test
    public void weatherDelegateAnswersTheCurrentCitysRealtimeWeather() throws Exception {
        // The name preference holds the area code the realtime request uses, and the address holds
        // the display name that the content assertion below expects back.
        AppPreferences.getInstance().setName(BusinessJobsTest.HARBIN);
        AppPreferences.getInstance().setAddress("哈尔滨");
        // no located city on the device (its hidden key is the one every hidden preference key shares)
        AreaCache.INSTANCE.getStore().writeKeyTwo("");
        // assertNotNull fails here when no implementation of the delegate is registered.
        QjWeatherServerDelegate delegate = ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
        assertNotNull("no provider registered", delegate);

        // The callback may run on another thread, so its results go into atomic holders that the
        // wait below polls.
        AtomicReference<FilterItem> answer = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        delegate.checkLocationPermission(activity, new LocationPermissionCallback() {
            @Override
            public void onSuccess(FilterItem model) {
                answer.set(model);
            }

            @Override
            public void onFailed() {
                failed.set(true);
            }
        });
        // Returns once either callback has been recorded.
        BusinessJobsTest.pumpUntil(() -> answer.get() != null || failed.get());

        assertFalse("the realtime request failed", failed.get());
        // blockingFirst waits for the first answer of the same city's request, so the expected
        // temperature comes from the same server data the delegate received.
        double temperature = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather(BusinessJobsTest.HARBIN, "", "", 0, "").blockingFirst().getData().realTime.getTemperature();
        // The summary is the rounded realtime temperature as text: -12.6 rounds to -13 and gives
        // "-13", while -12.5 rounds up to -12.
        assertEquals(String.valueOf(Math.round(temperature)), answer.get().getSummary());
        assertEquals("哈尔滨", answer.get().getContent());
    }

    @Test
    public void homeBackgroundFollowsTheCitysWeather() {
        AtomicReference<String> titleWeather = new AtomicReference<>();
        // Records the weather type the manager reports for the title, so the test can check it
        // after the background changes.
        WeatherAnimManager.getInstance().setCallback((weatherType, isNight) -> titleWeather.set(weatherType));
        View animView = WeatherAnimManager.getInstance().getAnimView(activity);
        assertNotNull("no background service", animView);

        UpdateBgEntity rain = new UpdateBgEntity();
        rain.skycon = "RAIN";
        WeatherAnimManager.getInstance().updateBackground(rain);
        // idleFor runs main-looper tasks due within one second, including delayed ones queued by
        // updateBackground.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals("RAIN", titleWeather.get());
        ImageView background = animView.findViewById(R.id.weatheranim_current_bg_iv);
        // A non-null drawable shows that the background image view was given an image for the rain
        // weather.
        assertNotNull(background.getDrawable());
    }

    /** The home turns the gyroscope off: the back animation layer stays shown, in place, whatever the phone does. */
    @Test
    public void homeBackLayerStaysInPlaceWithTheGyroscopeOff() {
        View animView = WeatherAnimManager.getInstance().getAnimView(activity);
        XtGyroscopeLottieView backLayer = animView.findViewById(R.id.weatheranim_current_back_lottieview);
        // Disabled after the view exists, so the switch applies to a layer that is already built.
        WeatherAnimManager.getInstance().setAnimEnabled(false);

        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // Two readings one second apart (timestamps in nanoseconds), each 3 on every axis, give a
        // rotation over a nonzero time step that a layer following the sensor could move by.
        for (long second = 1; second <= 2; second++) {
            backLayer.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                    .setTimestamp(second * 1_000_000_000L).setValues(new float[]{3f, 3f, 3f}).build());
        }
        assertEquals(View.VISIBLE, backLayer.getVisibility());
        // A delta of 0 requires both translations to be exactly zero.
        assertEquals(0f, backLayer.getTranslationX(), 0f);
        assertEquals(0f, backLayer.getTranslationY(), 0f);
    }

    /** The realtime temperature set back to the value it is flipping away from ends on that value. */
    @Test
    public void realtimeTemperatureEndsOnTheLastValueSet() {
        FlipLayout temperature = new FlipLayout(activity);
        activity.setContentView(temperature);
        // Idling first lets the layout attach before any text is set.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        temperature.setInitialText("20");
        // The flip to 21 is reversed to 20 before its animation can end, and the one-second idle
        // then lets every animation finish.
        temperature.setTextWithFlip("21");
        temperature.setTextWithFlip("20");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        List<String> shown = new ArrayList<>();
        // Every child is cast to TextView, so a child of any other type would fail the test. Only
        // visible children are counted.
        for (int i = 0; i < temperature.getChildCount(); i++) {
            TextView child = (TextView) temperature.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                shown.add(child.getText().toString());
            }
        }
        // Equality with a one-element list means exactly one visible child, and that child reads
        // 20.
        assertEquals(List.of("20"), shown);
    }

    @Test
    public void livingCardShowsEachIndexOfTheCity() {
        // The TypeToken keeps the generic element type, so Gson builds QjLivingEntity objects
        // rather than maps.
        List<QjLivingEntity> living = new Gson().fromJson(
                "[{\"code\":\"1\",\"name\":\"穿衣\",\"brief\":\"冷\"},{\"code\":\"2\",\"name\":\"洗车\",\"brief\":\"适宜\"},"
                        + "{\"code\":\"3\",\"name\":\"感冒\",\"brief\":\"易发\"},{\"code\":\"4\",\"name\":\"运动\",\"brief\":\"较适宜\"}]",
                new TypeToken<List<QjLivingEntity>>() { }.getType());
        QjLivingItemBean bean = new QjLivingItemBean();
        bean.livingList = living;

        // The RecyclerView serves only as the inflate parent, so the card gets suitable layout
        // params. attachToRoot is false, so the card is not added to it.
        RecyclerView home = new RecyclerView(activity);
        home.setLayoutManager(new LinearLayoutManager(activity));
        View card = LayoutInflater.from(activity).inflate(R.layout.qj_layout_item_living, home, false);
        QjLivingItemHolder holder = new QjLivingItemHolder(card, activity.getLifecycle(), false, false);
        holder.bindData(bean, new ArrayList<>());
        // The card is attached to the content through a FrameLayout, so the idle below lays it out
        // and its grid can fill.
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(card);
        activity.setContentView(screen);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // Gathers the texts under the holder's grid into the given list.
        List<String> texts = BusinessJobsTest.texts(holder.mGridView, new ArrayList<>());
        // Every name and brief must appear somewhere in the grid; their order is not checked.
        for (QjLivingEntity entity : living) {
            assertTrue(entity.name + " not shown in " + texts, texts.contains(entity.name));
            assertTrue(entity.brief + " not shown in " + texts, texts.contains(entity.brief));
        }
    }

    @Test
    public void adHoldersMadeForAFragmentBindTheirItem() {
        // The fragment is never added to a host. The test passes if both holders are built and
        // bind an empty item without throwing.
        Fragment fragment = new Fragment();
        LayoutInflater inflater = LayoutInflater.from(activity);
        new CommItemAdHolder(inflater.inflate(R.layout.comm_item_holder_ad, null), fragment).bindData(new CommItemBean(), null);
        new BravhCommItemAdHolder(inflater.inflate(R.layout.comm_item_holder_ad, null), fragment).bindData(new CommItemBean(), null);
    }

    @Test
    public void marqueeTakesANewText() {
        CustomerLayout marquee = new CustomerLayout(activity);
        // Configured twice: the first animator must be stopped and its child replaced, leaving
        // exactly one child that shows the new text.
        marquee.configure("多云转晴", 0, 0, R.color.color_black_a80, null);
        ObjectAnimator first = marquee.getCurrentAnimator();
        marquee.configure("小雨", 0, 0, R.color.color_black_a80, null);
        assertFalse(first.isRunning());
        assertEquals(1, marquee.getChildCount());
        assertEquals("小雨", marquee.firstText.getText().toString());
    }
}
