/*
 * Drives each forecast feature as the app reaches it. A service from ServiceLocator starts the
 * activity from a host activity, and the test reads the recorded intent through Robolectric's
 * shadow. It then builds the target activity from that intent and pumps the main looper until its
 * list fills. StandInServer runs between setUp and tearDown of each test, and pumpUntil is the
 * shared wait, also used by the life-index test. Several tests also check that a service's view
 * factory returns the identical view for a repeated key while rebinding it to a newer, shorter
 * list.
 */
package com.module.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather;
import com.module.fishing.mvp.adpater.holder.QjFiveDayDataHolder;
import com.module.fishing.mvp.ui.activity.QjAnglingSiteActivity;
import com.module.fortyfivedays.mvp.ui.activity.QjFortyFiveDaysActivity;
import com.module.panorama.ui.QjScenicRecommendActivity;
import com.service.angling.QjAnglingServerDelegate;
import com.pelnovo.tianqi.R;
import com.service.fortyfive.FortyFiveDaysService;
import com.service.panorama.QjPanoramaService;
import com.service.surrounding.QjSurroundingService;
import com.service.surrounding.bean.QjSurroundingEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.RetrofitHolder;
import unnamed.WeatherApi;
import unnamed.ServiceLocator;

/** The forecast feature pages (45 days, fishing, surroundings, panorama), opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ForecastsJobsTest {

    @Before
    public void setUp() throws IOException {
        // The server starts before initRequestConfig, the same order every test in this package
        // uses; tearDown stops it so no server outlives a test.
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Returns silently once the 20-second deadline passes. Callers assert afterwards, so a timeout
     * surfaces as a failed assertion or a null adapter rather than here.
     */
    static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            // idle() runs every task already due on the main looper; the 10 ms sleep gives other
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void fortyFiveDayPageShowsTheStandInsForecast() throws InterruptedException {
        // the home card opens the page from its activity
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FortyFiveDaysService service = ServiceLocator.getInstance().getService(FortyFiveDaysService.class);
        assertNotNull(service);
        // The second argument is passed empty; the test only checks which activity gets started.
        service.openFortyFiveActivity(home, "");
        // getNextStartedActivity returns and removes the intent the home recorded, so a second
        // call would not see it again.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QjFortyFiveDaysActivity.class.getName(), started.getComponent().getClassName());

        // for the city the home shows (the home keeps its area code); created but not shown: laying the list out
        // opens the calendar fragments, whose arguments share one hidden key (README, "Hidden strings")
        AppPreferences.getInstance().setName("230100");
        QjFortyFiveDaysActivity page = Robolectric.buildActivity(QjFortyFiveDaysActivity.class, started)
                .create().start().resume().get();
        RecyclerView list = page.findViewById(R.id.weather_recyclerview);
        // An item count above zero is the sign that the page has built its list.
        pumpUntil(() -> list.getAdapter().getItemCount() > 0);
        // Fetches the same area's answer directly, blocking until the first emission, so its
        // content can be checked alongside the page's list.
        BaseResponse<QjD45AllWeather> answer = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeatherData("", Collections.singletonMap("areaCode", "230100")).blockingFirst();
        assertTrue(answer.isSuccess());
        // the list's items as the page built them
        // calendar of the days from today, ad slot, rain trend, ad slot, temperature trend, page end
        List<Integer> types = new ArrayList<>();
        // Collects the view types in position order, so the failure message below shows the whole
        // sequence.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        assertEquals(1, (int) types.get(0));
        assertTrue(types.toString(), types.contains(3) && types.contains(4) && types.contains(5));
        // The direct answer must hold 45 days; the page's list is checked by its item types, not
        // by a day count.
        assertEquals(45, answer.getData().getD45Weather().size());

        // the home card: one per page, refreshed with the page's next days
        List<D45WeatherX> days = answer.getData().getD45Weather();
        ViewGroup card = service.getOrCreateItemView(home, "home", days);
        // The same key "home" must return the identical view even when given a 30-day sublist, so
        // the card is reused rather than created again.
        assertSame(card, service.getOrCreateItemView(home, "home", days.subList(0, 30)));
    }

    @Test
    public void fishingPageShowsTheStandInsSite() throws InterruptedException {
        Activity lifeIndex = Robolectric.buildActivity(Activity.class).setup().get();
        QjAnglingServerDelegate service = ServiceLocator.getInstance().getService(QjAnglingServerDelegate.class);
        assertNotNull(service);
        service.startAnglingSiteActivity(lifeIndex, "");
        Intent started = shadowOf(lifeIndex).getNextStartedActivity();
        assertEquals(QjAnglingSiteActivity.class.getName(), started.getComponent().getClassName());

        // created and resumed but not shown: laying the site out formats dates with the hidden pattern
        QjAnglingSiteActivity page = Robolectric.buildActivity(QjAnglingSiteActivity.class, started)
                .create().start().resume().get();
        RecyclerView list = page.findViewById(R.id.agriculture_recyclerview);
        // Only the adapter's presence is awaited here; its item count is asserted right after.
        pumpUntil(() -> list.getAdapter() != null);
        // the first fishing site of the stand-in's answer, then an ad slot
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void fishingFiveDayCardBoundAgainKeepsOnePagePerDay() throws InterruptedException {
        Activity lifeIndex = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getService(QjAnglingServerDelegate.class).startAnglingSiteActivity(lifeIndex, "");
        QjAnglingSiteActivity page = Robolectric.buildActivity(QjAnglingSiteActivity.class,
                shadowOf(lifeIndex).getNextStartedActivity()).create().start().resume().get();
        RecyclerView list = page.findViewById(R.id.agriculture_recyclerview);
        pumpUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder of the first item's view type outside the list, so it can be bound by
        // hand. The cast only holds while position 0 is the five-day card.
        QjFiveDayDataHolder card = (QjFiveDayDataHolder) adapter.createViewHolder(list, adapter.getItemViewType(0));
        // bound as the list binds it, then again (a refresh of the item)
        for (int bind = 0; bind < 2; bind++) {
            try {
                // Binding the same holder twice mimics a refresh. Catching the exception lets the
                // second pass run even when the first stops early.
                adapter.bindViewHolder(card, 0);
            } catch (NumberFormatException hiddenPattern) {
                // the day tabs read their dates by a hidden pattern and stop there, after the pages are made
            }
        }
        // After two binds, the holder's adpater must still hold one page per entry of
        // mAnglingSiteInfoItem; pages added again on the rebind would make the counts differ.
        assertEquals(card.mAnglingSiteInfoItem.size(), card.adpater.getItemCount());
    }

    @Test
    public void surroundingServiceLoadsTheCitysNeighboursAndShowsThem() throws InterruptedException {
        QjSurroundingService service = ServiceLocator.getInstance().getService(QjSurroundingService.class);
        assertNotNull(service);
        List<List<QjSurroundingEntity>> loaded = new ArrayList<>();
        // loaded::add collects each list the listener delivers; the test waits for the first one.
        service.setSurroundingListener("230100", loaded::add);
        pumpUntil(() -> !loaded.isEmpty());
        List<QjSurroundingEntity> around = loaded.get(0);
        assertEquals(5, around.size());
        assertNotEquals("哈尔滨", around.get(0).getAreaName());
        // getSurroundingList for the same area code must equal, by equals and not identity, the
        // list the listener delivered.
        assertEquals(around, service.getSurroundingList("230100"));

        // one view per page, refreshed with the page's next list
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup view = service.createSurroundingView(home, "page", around);
        // Key "page" gives back the same view; the count of 2 below shows it was rebound to the
        // two-item sublist.
        assertSame(view, service.createSurroundingView(home, "page", around.subList(0, 2)));
        RecyclerView cities = view.findViewById(R.id.recyclerview);
        assertEquals(2, cities.getAdapter().getItemCount());
    }

    @Test
    public void surroundingViewOnAThemedContextOfThePageShowsTheCities() {
        QjSurroundingService service = ServiceLocator.getInstance().getService(QjSurroundingService.class);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Wrapping the activity in a ContextThemeWrapper checks that the service accepts a context
        // that is not itself an activity.
        ContextThemeWrapper themed = new ContextThemeWrapper(home, R.style.AppTheme);
        List<QjSurroundingEntity> around = Arrays.asList(new QjSurroundingEntity(), new QjSurroundingEntity());
        ViewGroup view = service.createSurroundingView(themed, "themed", around);
        // The second call with the same key must return the first view and rebind it, leaving one
        // item in the list.
        assertSame(view, service.createSurroundingView(themed, "themed", around.subList(0, 1)));
        RecyclerView cities = view.findViewById(R.id.recyclerview);
        assertEquals(1, cities.getAdapter().getItemCount());
    }

    @Test
    public void scenicRecommendPageListsTheStandInsPlaces() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator.getInstance().getService(QjPanoramaService.class).startScenicRecommendActivity(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QjScenicRecommendActivity.class.getName(), started.getComponent().getClassName());

        QjScenicRecommendActivity page = Robolectric.buildActivity(QjScenicRecommendActivity.class, started)
                .create().start().resume().get();
        RecyclerView places = page.findViewById(R.id.rv_scenic_recommend);
        // Waits for at least one place; the assertion after fails if the deadline passed first.
        pumpUntil(() -> places.getAdapter().getItemCount() > 0);
        assertTrue(places.getAdapter().getItemCount() > 0);
    }

    @Test
    public void scenicRecommendPageShowsItsFirstPageAgainWhenTheUserComesBack() throws InterruptedException {
        // Built without an intent, unlike the other pages, since this test only exercises the
        // return to the page.
        ActivityController<QjScenicRecommendActivity> controller = Robolectric.buildActivity(QjScenicRecommendActivity.class)
                .create().start().resume();
        QjScenicRecommendActivity page = controller.get();
        // page and scenicRecommendAdapter are the activity's own fields, read directly.
        pumpUntil(() -> page.scenicRecommendAdapter.getData().size() > 0);
        // back from another screen; the ad configuration answers and the page reloads its list
        controller.pause().stop().restart().start().resume();
        // One idle without a sleep runs only the tasks already posted after the resume.
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in answers a page with one place: the list asks for the first page, not the next ones
        assertEquals(1, page.page);
        assertEquals(1, page.scenicRecommendAdapter.getData().size());
    }
}
