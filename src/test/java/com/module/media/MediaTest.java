package com.module.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemAdHolder;
import com.google.gson.Gson;
import com.module.video.activity.QjVideoActivity;
import com.module.video.core.bean.QjVideoAgItemBean;
import com.module.video.core.bean.QjVideoWeatherItemBean;
import com.module.video.core.holder.QjVideoAgricultureItemHolder;
import com.module.video.core.holder.QjVideoWeatherItemHolder;
import com.module.video.databinding.QjLayoutItemVideoAgBinding;
import com.module.video.databinding.QjLayoutItemVideoWeatherBinding;
import com.module.video.fragment.QjVideoFragment;
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;
import com.module.luckdraw.FeaturePagesTest;
import com.module.weathernews.adapter.QjHotNewsPagerAdapter;
import com.module.weathernews.adapter.QjVideoNewsAdapter;
import com.module.weathernews.bean.QjChannelListBean;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjNewsJumpParamsBean;
import com.module.weathernews.bean.QjWeatherVideoBean;
import com.module.weathernews.mvp.model.QjNewsModel;
import com.module.weathernews.mvp.presenter.QjCommonNewsPresenter;
import com.module.weathernews.mvp.ui.QjNewsInfosFrameLayout;
import com.module.weathernews.mvp.ui.fragment.QjBaseNewsFragment;
import com.pelnovo.tianqi.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.service.news.QjNewsServerDelegate;
import com.service.video.QjVideoService;
import com.service.video.bean.QjVideoAgBean;
import com.service.video.bean.QjVideoWeatherBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.ConsentStatus;
import unnamed.QjNewsView;
import unnamed.ServerEnvironment;
import unnamed.ServiceLocator;

/** News, video and voice broadcast, reached through the providers and pages the app registers. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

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
    public void newsCardListsTheServersNews() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjNewsServerDelegate news = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class);
        // The card comes back as a plain FrameLayout and is cast so that its adapter, paging
        // counter and news list can be read.
        FrameLayout card = news.createNewsItemView(activity, "", "", "", "", "home", activity.getLifecycle(), null);
        QjNewsInfosFrameLayout list = (QjNewsInfosFrameLayout) card;
        // Unlike await, this loop runs every pending main-looper task with idle() and does not
        // move the clock ahead, until the adapter has rows or 20 seconds pass.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (list.adapter.getItemCount() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(list.adapter.getItemCount() > 0);
        // A page number of 2 means the counter has moved once, past the first page that was just
        // shown.
        assertEquals(2, list.pageNumber);
        // the first news is the stand-in's: a city's forecast for a day, as its title says
        QjInfoItemBean first = (QjInfoItemBean) list.newsList.get(0);
        // The title must have text, a yyyy-mm-dd date, a low~high range in °C where either bound
        // may be negative, then more text. The title is also the failure message, so a mismatch
        // shows it.
        assertTrue(first.getTitle(), first.getTitle().matches(".+ \\d{4}-\\d{2}-\\d{2} -?\\d+~-?\\d+°C .+"));
    }

    @Test
    public void videoServiceOpensTheVideoPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is given the Application rather than an activity, so the started Intent is
        // read from the Application's shadow.
        ServiceLocator.getInstance().getService(QjVideoService.class).startVideoPlay(app, "", "", true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QjVideoActivity.class.getName(), started.getComponent().getClassName());
        // Building the page from the recorded Intent gives it the extras the service put there.
        QjVideoActivity page = Robolectric.buildActivity(QjVideoActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
    }

    @Test
    public void nextVideoPastAnAdRowWaitsForTheListToScroll() {
        // The test has no assertion: it passes when onPlayComplete, with an ad holder as the
        // active row, returns without throwing on both the page and the fragment.
        QjVideoActivity page = Robolectric.buildActivity(QjVideoActivity.class).setup().get();
        View adRow = LayoutInflater.from(page).inflate(R.layout.comm_item_holder_ad, null);
        // the active row is an ad and the next row isn't laid out yet: playing on skips the ad once the list has scrolled
        page.setMCommonHolder(new CommItemAdHolder(adRow, page.getLifecycle()));
        page.onPlayComplete(0);
        // The fragment is never attached to an activity, and it shares the page's inflated ad row.
        QjVideoFragment tab = new QjVideoFragment();
        tab.setMCommonHolder(new CommItemAdHolder(adRow, page.getLifecycle()));
        tab.onPlayComplete(0);
    }

    @Test
    public void autoPlayedWeatherVideosStartAtTheLatestPublishedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjLayoutItemVideoWeatherBinding binding = QjLayoutItemVideoWeatherBinding.inflate(LayoutInflater.from(activity));
        // The final true makes this holder an auto-played one, unlike the holders in the next
        // test.
        QjVideoWeatherItemHolder holder = new QjVideoWeatherItemHolder(binding, null, "", "", true);
        QjVideoWeatherItemBean item = new QjVideoWeatherItemBean();
        // a batch whose earlier time slots are not published yet: they are shown as waiting placeholders before it
        item.setData(new Gson().fromJson("{\"title\":\"t\",\"content\":[{\"publishBatchDate\":\"d\","
                + "\"list\":[{\"id\":\"1\",\"title\":\"v\"}]}]}", QjVideoWeatherBean.class));
        // The batch holds one published video, so binding has a real video to pick after the
        // placeholders.
        holder.bindData(item, new ArrayList<>());
        assertEquals(View.GONE, binding.videoCommonItemAwait.getVisibility());
        assertEquals(View.VISIBLE, binding.videoCommonItemVideoview.getVisibility());
        // only placeholders lie before it: "previous" leaves the row, as it does from a row's first video
        assertFalse(holder.onPreVideo());
    }

    @Test
    public void videoPlayPauseBetweenVideosIsIgnored() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One JSON batch is parsed by Gson into both the farming bean and the weather bean.
        String batch = "{\"title\":\"t\",\"content\":[{\"publishBatchDate\":\"d\",\"list\":[{\"id\":\"1\",\"title\":\"v\"}]}]}";
        // Both holders are built with false as the last argument, so binding does not pick a video
        // for them.
        QjVideoAgricultureItemHolder farming = new QjVideoAgricultureItemHolder(
                QjLayoutItemVideoAgBinding.inflate(LayoutInflater.from(activity)), null, "", "", false);
        QjVideoAgItemBean farmingItem = new QjVideoAgItemBean();
        farmingItem.setData(new Gson().fromJson(batch, QjVideoAgBean.class));
        farming.bindData(farmingItem, new ArrayList<>());
        QjVideoWeatherItemHolder weather = new QjVideoWeatherItemHolder(
                QjLayoutItemVideoWeatherBinding.inflate(LayoutInflater.from(activity)), null, "", "", false);
        QjVideoWeatherItemBean weatherItem = new QjVideoWeatherItemBean();
        weatherItem.setData(new Gson().fromJson(batch, QjVideoWeatherBean.class));
        weather.bindData(weatherItem, new ArrayList<>());
        // moving on to the next or the previous row resets its videos; a play/pause tap before a video is chosen does nothing
        farming.onResetNextVideo();
        farming.onPlayOrPause();
        farming.onResetPreVideo();
        farming.onPlayOrPause();
        weather.onResetNextVideo();
        weather.onPlayOrPause();
        weather.onResetPreVideo();
        weather.onPlayOrPause();
        // Each play/pause came right after a reset, so neither holder may end up playing.
        assertFalse(farming.isPlaying());
        assertFalse(weather.isPlaying());
    }

    @Test
    public void videoDateSelectorShowsOneDateList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjLayoutItemVideoWeatherBinding binding = QjLayoutItemVideoWeatherBinding.inflate(LayoutInflater.from(activity));
        QjVideoWeatherItemHolder holder = new QjVideoWeatherItemHolder(binding, null, "", "", false);
        // The first tap opens the date picker; the second tap must not add a second date list, so
        // one child is expected.
        holder.onClick(binding.videoWeatherItemSelectrlyt);
        assertEquals(View.VISIBLE, binding.videoWeatherItemPickflyt.getVisibility());
        holder.onClick(binding.videoWeatherItemSelectrlyt);
        assertEquals(1, binding.videoWeatherItemPickflyt.getChildCount());
    }

    @Test
    public void voiceTimedPlayModeIsKeptAndSwitchedOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Each check reads from a fresh view model, so the setting must be stored beyond the
        // instance that changed it.
        new VoiceSettingViewModel(app).onChecked(ConsentStatus.EVERY_DAY, false);
        VoiceSettingViewModel reopened = new VoiceSettingViewModel(app);
        assertEquals(Boolean.TRUE, reopened.getEveryDayChecked().getValue());
        assertTrue(reopened.isLayoutPlayChecked(0));

        // Switching time slot 0 off must also last past the instance that made the change.
        reopened.onTimeChecked(false, 0);
        assertFalse(new VoiceSettingViewModel(app).isLayoutPlayChecked(0));
    }

    // news pages, lists and presenters

    @Test
    public void hotNewsPagerKeepsALaterTabOpenedFirstAtItsPosition() {
        // The pager is filled with three empty channels, and only position 2 is ever created.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjHotNewsPagerAdapter pager = new QjHotNewsPagerAdapter(activity);
        pager.replace(Arrays.asList(new QjChannelListBean.ChannelsBean(), new QjChannelListBean.ChannelsBean(),
                new QjChannelListBean.ChannelsBean()));
        Fragment third = pager.createFragment(2);
        // A fragment created out of order is found again at its own position, while position 0,
        // never created, gives null.
        assertSame(third, pager.getCurFragment(2));
        assertNull(pager.getCurFragment(0));
    }

    @Test
    public void newsPageThatFailsBeforeAnyNewsShowsItsStatusView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its views before onError runs, so the status
        // view exists.
        QjBaseNewsFragment page = QjBaseNewsFragment.newInstance(new QjNewsJumpParamsBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The error comes while the page has no news, which is the case where the status view must
        // show.
        page.onError("", 0);
        assertTrue(page.mStatusView.isShown());
    }

    @Test
    public void videoNewsNextPageIsInsertedAfterTheShownRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjVideoNewsAdapter videos = new QjVideoNewsAdapter(activity);
        videos.replace(Arrays.asList(new QjWeatherVideoBean(), new QjWeatherVideoBean()));
        // An int array lets the anonymous observer write the last insertion's start and count.
        int[] inserted = new int[2];
        videos.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        videos.addData(Arrays.asList(new QjWeatherVideoBean(), new QjWeatherVideoBean(), new QjWeatherVideoBean()));
        // two videos and the ad after the second were shown; three videos and the ad after the fifth follow
        assertEquals(3, inserted[0]);
        assertEquals(4, inserted[1]);
        assertEquals(7, videos.getItemCount());
    }

    @Test
    public void channelNewsRefusedByTheServerEndsTheLoading() throws Exception {
        // The HTTP status is 200; the refusal is carried only by the code 500 in the JSON body.
        HttpServer server = answering("{\"code\":500,\"msg\":\"busy\"}");
        try {
            List<Boolean> cancelled = new ArrayList<>();
            // A minimal view that ignores the news and records each cancelLoading flag. It has no
            // activity.
            QjNewsView view = new QjNewsView() {
                @Override
                public void getNewsList(String yd_userid, List<QjInfoItemBean> datas) {
                }

                @Override
                public void cancelLoading(boolean isSuccess) {
                    cancelled.add(isSuccess);
                }

                @Override
                public Activity getActivity() {
                    return null;
                }
            };
            // The numeric arguments are passed through unchanged, and the presenter has no answer
            // to work with beyond the refusal.
            new QjCommonNewsPresenter(new QjNewsModel(null), view).requestHotInfoData("", "", 7, 1, 10, "");
            FeaturePagesTest.await(() -> !cancelled.isEmpty());
            // Exactly one cancelLoading call, with false, ends the loading after the refusal.
            assertEquals(Collections.singletonList(false), cancelled);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void newsCardPulledToRefreshOnAnEmptyPageStopsRefreshing() throws Exception {
        // Every request, the refresh included, is answered with success and an empty data list.
        HttpServer server = answering("{\"code\":200,\"msg\":\"success\",\"data\":[]}");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            QjNewsServerDelegate news = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class);
            QjNewsInfosFrameLayout list = (QjNewsInfosFrameLayout) news.createNewsItemView(activity, "", "", "", "", "home", activity.getLifecycle(), null);
            // Attaching the card to the activity's content lets the refresh layout measure itself
            // and run autoRefresh.
            activity.setContentView(list);
            // Letting the first load settle before refreshing keeps the two requests from
            // overlapping.
            shadowOf(Looper.getMainLooper()).idle();
            list.smartRefreshLayout.autoRefresh();
            // RefreshState.None means the layout has left its refreshing state after the empty
            // answer.
            FeaturePagesTest.await(() -> list.smartRefreshLayout.getState() == RefreshState.None);
            assertEquals(RefreshState.None, list.smartRefreshLayout.getState());
        } finally {
            server.stop(0);
        }
    }

    /** a server that gives every request the same answer, the app's hosts pointed at it */
    private static HttpServer answering(String answer) throws IOException {
        // Port 0 makes the system pick a free port on the loopback address, and that port is read
        // back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body length is sent with the headers, and closing the exchange ends each
            // response.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerEnvironment.STAND_IN_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppInitializer.getInstance().initRequestConfig();
        return server;
    }
}
