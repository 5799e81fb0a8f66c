package com.pelnovo.weather.business.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.voice.adapter.QjVoiceFragmentAdapter;
import com.pelnovo.weather.business.voice.mvp.ui.QjVoiceDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.business.voice.mvp.ui.QjVoiceDetailActivity;
import com.pelnovo.weather.main.bean.item.QjVideo45DayItemBean;
import com.pelnovo.weather.main.holder.item.QjVideo45DayItemHolder;
import com.pelnovo.weather.main.api.QjVoicePlayDelegateImpl;
import com.jalriria.ossservice.data.OsSpeechDayModel;
import com.jalriria.ossservice.data.OsSpeechMonthModel;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.RetrofitHolder;
import unnamed.SpeechDownloader;
import unnamed.VoiceDataManager;
import unnamed.VoicePlayManager;
import unnamed.VoicePlayManager2;
import unnamed.VoicePlayManager3;
import unnamed.WeatherApi;

/**
 * The voice tab opened as its own page (as QjVoiceDetailActivity adds it): the fragment builds its list, and the page
 * shows the chosen city's day.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDetailTest {

    /** The page a test opened: closed after it, so that its requests still under way draw no list into the next test. */
    private ActivityController<? extends FragmentActivity> opened;

    @Before
    public void pointAppAtStandIn() throws Exception {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void voicePageStartsWithItsListAndBackButton() {
        QjVoiceDetailFragment fragment = QjVoiceDetailFragment.getInstance(82, "");
        opened = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = opened.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.voice_frgt_recyclerview);
        assertTrue(list.getAdapter() instanceof QjVoiceFragmentAdapter);
        // opened as a page (getInstance), it shows the back button
        assertEquals(View.VISIBLE, root.findViewById(R.id.home_weather_new_back).getVisibility());
    }

    /**
     * The voice page as the home's voice button opens it, for the city the home shows (the home keeps its area code and
     * name in the preferences): its day card shows the day's temperatures that the server forecasts for the city.
     */
    @Test
    public void voicePageShowsTheChosenCitysDay() throws InterruptedException {
        AppPreferences.getInstance().setName("230100");
        AppPreferences.getInstance().setAddress("哈尔滨");
        D45WeatherX today = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData().sixteenDay.days.get(1);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), QjVoiceDetailActivity.class);
        open.putExtra("", 80);
        opened = Robolectric.buildActivity(QjVoiceDetailActivity.class, open).setup();
        FragmentActivity page = opened.get();
        RecyclerView list = page.findViewById(R.id.voice_frgt_recyclerview);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (dayTemperatures(page).isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the day's lowest and highest temperatures, joined by the page's hidden separator
        assertEquals(Math.round(today.getTemp().getMin()) + "" + Math.round(today.getTemp().getMax()),
                dayTemperatures(page));
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** The voice page recreated, as on a screen rotation: it keeps one voice detail, instead of adding a second over the restored one. */
    @Test
    public void voicePageKeepsOneDetailWhenRecreated() {
        opened = Robolectric.buildActivity(QjVoiceDetailActivity.class).setup().recreate();
        long details = opened.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QjVoiceDetailFragment).count();
        assertEquals(1, details);
    }

    /** The widget's voice asked to play for a city whose speech came empty: it shows its toast and plays nothing. */
    @Test
    public void widgetVoiceWithoutSpeechPlaysNothing() {
        VoicePlayManager2.instance.getService().setWidgetVoiceEntity("330100", "");
        VoicePlayManager2.instance.stopVoice("330100");
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /** The days card given five days of which only four are from today on: it shows those four. */
    @Test
    public void daysCardShowsTheDaysLeftFromToday() {
        QjVideo45DayItemBean days = new QjVideo45DayItemBean();
        // the server's days start with yesterday
        days.day45List = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData().sixteenDay.days.subList(0, 5);
        QjVoiceDetailFragment fragment = QjVoiceDetailFragment.getInstance(82, "");
        opened = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View card = LayoutInflater.from(opened.get()).inflate(R.layout.qj_item_video_45day, null, false);
        QjVideo45DayItemHolder holder = new QjVideo45DayItemHolder(card, fragment);
        holder.bindData(days, null);
        assertEquals(4, holder.recyclerView.getAdapter().getItemCount());
    }

    /** The day's voice asked to play for a city whose speech came empty: it plays nothing, instead of crashing. */
    @Test
    public void dayVoiceWithoutSpeechPlaysNothing() {
        VoicePlayManager.instance.getService().setDayVoiceEntity("330100", "");
        VoicePlayManager.instance.stopVoice("330100");
    }

    /** The month's voice asked to play for a city whose speech came empty: it plays nothing, instead of crashing. */
    @Test
    public void monthVoiceWithoutSpeechPlaysNothing() {
        VoicePlayManager3.instance.getService().setMonthVoiceEntity("330100", "");
        VoicePlayManager3.instance.stop("330100");
    }

    /** The voice page's player asked to play a city whose stored speech entry is empty: it plays nothing, instead of crashing. */
    @Test
    public void voicePlayWithoutSpeechPlaysNothing() {
        QjVoicePlayDelegateImpl player = new QjVoicePlayDelegateImpl();
        player.getMapAudioEntity().put("330100", null);
        player.loadVoiceData("330100", false);
    }

    /** The day's and month's speech downloaded with no listener, as the nullable parameter allows: it goes on, instead of crashing. */
    @Test
    public void speechDownloadsWithoutListener() {
        SpeechDownloader.INSTANCE.downloadSpeech(new OsSpeechDayModel("330100"), null);
        VoiceDataManager.INSTANCE.downloadDayVoice(new OsSpeechDayModel("330100"), null);
        VoiceDataManager.INSTANCE.downloadMonthVoice(new OsSpeechMonthModel("330100"), null);
    }

    static String dayTemperatures(FragmentActivity page) {
        View day = page.findViewById(R.id.video_today_day);
        return day == null ? "" : ((TextView) day.findViewById(R.id.video_today_voice_right21)).getText().toString();
    }
}
