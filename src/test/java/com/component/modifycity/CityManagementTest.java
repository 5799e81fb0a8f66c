/*
 * Exercises city management through the app's own services and pages under Robolectric: the
 * area-code lookup, the add-city page with its two tabs and hot cities, row binding, the loading
 * dialog on a failed request, the switch event, the drawer listener hand-over and the font size.
 * Each test starts StandInServer and runs initRequestConfig, and the server is stopped afterwards.
 * Asynchronous answers are awaited by idleUntil, which keeps draining the main looper, and page
 * contents are found by the recursive shows search.
 */
package com.component.modifycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.component.modifycity.adapters.QjQuickAddAttentionCityAdapter;
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherAddCityBinding;
import com.component.modifycity.entitys.QjAreaInfoResponseEntity;
import com.component.modifycity.entitys.QjQuickAddCityBean;
import com.component.modifycity.holders.QjSearchWeatherAddCityHolder;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;
import com.component.modifycity.mvp.ui.activity.QjFontSettingActivity;
import com.component.modifycity.mvp.ui.fragment.QjAddCityFragment;
import com.component.modifycity.mvp.ui.fragment.QjQuickAddFragment;
import com.component.modifycity.mvp.ui.fragment.QjStepFindFragment;
import com.component.modifycity.mvp.viewmode.QjFontSettingViewModel;
import com.component.modifycity.widget.QjSearchWeatherFragment;
import com.pelnovo.tianqi.R;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.service.editcity.setting.SettingTabDelegate;
import com.service.gaodesearch.QjGaoDeSearchService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AreaCodeCallback;
import unnamed.DrawerListener;
import unnamed.FontSizeConfig;
import unnamed.ServiceLocator;

/** City management: finding a district's area code through the search service; the add-city page's hot cities; the font setting. */
@RunWith(RobolectricTestRunner.class)
public class CityManagementTest {

    @Before
    public void pointAppAtStandIn() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    /**
     * Runs the tasks now queued on the main looper, where callbacks posted from other threads and
     * dialog work wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms for at most 20 s, draining the main looper each round so that answers
     * posted to it can make the condition true. The final check evaluates the condition once more,
     * so a condition met at the deadline still passes, and one never met fails with "timed out".
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void searchFindsTheDistrictsAreaCode() throws Exception {
        QjGaoDeSearchService search = ServiceLocator.getInstance().getService(QjGaoDeSearchService.class);
        AtomicReference<AreaCodeResponse> found = new AtomicReference<>();
        // The cast fixes which functional type the method reference found::set becomes; the
        // reference stays null until the callback runs.
        search.requestAreaCode("哈尔滨", "哈尔滨", (AreaCodeCallback) found::set);
        idleUntil(() -> found.get() != null);
        assertEquals("230100", found.get().areaCode);
    }

    @Test
    public void addCityPageListsTheHotCities() throws Exception {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        // The page counts as loaded once any TextView in its window shows the awaited hot-city
        // text.
        idleUntil(() -> shows(page.getWindow().getDecorView(), "杭州"));
    }

    /**
     * Any fragment other than the add-city tabs in R.id.fragment_container makes this cast throw.
     */
    private static QjAddCityFragment addCityTabs(QjAddCityActivity page) {
        return (QjAddCityFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void addCityPageShowsTheEmptyStateForNoHotCities() throws Exception {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        idleUntil(() -> shows(page.getWindow().getDecorView(), "杭州"));
        // Waiting first lets the hot cities arrive, so the empty list handed in afterwards
        // replaces a filled scene; entry 0 of the tab infos is the quick-add tab.
        QjQuickAddFragment quick = (QjQuickAddFragment) addCityTabs(page).xtCityFragmentInfos.get(0).getFragment();
        quick.showHotCityScene(new ArrayList<>());
        assertEquals(View.VISIBLE, quick.mStatusView.getVisibility());
    }

    @Test
    public void addCityPageKeepsTwoTabsWhenItsViewIsMadeAgain() {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        QjAddCityFragment tabs = addCityTabs(page);
        FragmentManager manager = page.getSupportFragmentManager();
        // Detaching and attaching again destroys and recreates the fragment's view; commitNow
        // applies each step at once, so the pager count is read after both.
        manager.beginTransaction().detach(tabs).commitNow();
        manager.beginTransaction().attach(tabs).commitNow();
        assertEquals(2, tabs.addCityViewPager.getAdapter().getCount());
    }

    @Test
    public void scenicRowCanBeBoundAgain() {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        QjQuickAddAttentionCityAdapter adapter = new QjQuickAddAttentionCityAdapter(page,
                new ArrayList<>(Collections.singletonList(new QjQuickAddCityBean("", "", null, 1))));
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(page), 1);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(1, ((ViewGroup) row.getView(R.id.fl_recyclerview)).getChildCount());
    }

    @Test
    public void failedAreaRequestClosesTheLoadingDialog() throws Exception {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        QjSearchWeatherAddCityHolder holder = new QjSearchWeatherAddCityHolder(page,
                QjLayoutItemSearchWeatherAddCityBinding.inflate(page.getLayoutInflater()), false, true);
        QjAreaInfoResponseEntity area = new QjAreaInfoResponseEntity();
        area.setAreaCode("330100");
        // Stopping the server before the request makes it fail; the toast shown on failure is what
        // the test waits for before checking the dialog.
        StandInServer.stop();
        holder.getAreaInfo(page, area, 1);
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(holder.getLoadingDialog().isShowing());
    }

    @Test
    public void followedAreaSwitchesToItOnce() {
        QjAddCityActivity page = Robolectric.buildActivity(QjAddCityActivity.class).setup().get();
        QjStepFindFragment step = (QjStepFindFragment) addCityTabs(page).xtCityFragmentInfos.get(1).getFragment();
        List<Object> switches = new ArrayList<>();
        // An anonymous subscriber: the event bus finds its @Subscriber method on the registered
        // object and records each switch event.
        Object home = new Object() {
            @Subscriber
            public void onSwitch(QjSwichAttentionDistrictEvent event) {
                switches.add(event);
            }
        };
        EventBus.getDefault().register(home);
        QjAreaInfoResponseEntity area = new QjAreaInfoResponseEntity();
        area.setAreaCode("330100");
        area.setLastArea(true);
        area.setHasAttentioned(true);
        step.onClickArea(area);
        // Unregistering before the assertion keeps the subscriber off the bus even when the count
        // is wrong; counting right after onClickArea, without idling, counts only events delivered
        // before it returns.
        EventBus.getDefault().unregister(home);
        assertEquals(1, switches.size());
    }

    @Test
    public void searchWeatherTabGetsTheHomesDrawerListener() {
        // The listener's methods do nothing; only its identity is checked.
        DrawerListener listener = new DrawerListener() {
            public void onCityClick(String areaCode) { }
            public void onCityDeleted(AttentionCityEntity city) { }
            public void onDefaultCityChanged() { }
        };
        SettingTabDelegate delegate = ServiceLocator.getInstance().getService(SettingTabDelegate.class);
        delegate.setLeftDrawerListener(listener);
        QjSearchWeatherFragment tab = new QjSearchWeatherFragment();
        // The listener is set on the delegate before the tab is handed over, and the tab then
        // reports that same instance.
        delegate.setCurrentSearchWeatherFragment(tab);
        assertSame(listener, tab.getLeftDrawerListener());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     * contentEquals compares any CharSequence, styled text included, and the loop's instanceof
     * check makes a view that is not a group end the search at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fontSettingStoresTheOtherSizeOnConfirm() {
        // the size in use depends on earlier tests (hidden preference keys are one key): choose the other one
        boolean big = FontSizeConfig.Companion.getInstance().isBigFontMode();
        QjFontSettingActivity activity = Robolectric.buildActivity(QjFontSettingActivity.class).setup().get();
        ((RadioButton) activity.findViewById(big ? R.id.button_select_normal : R.id.button_select_big)).setChecked(true);
        // the confirm button of the title bar calls the page's view model
        new ViewModelProvider(activity).get(QjFontSettingViewModel.class).onConfirmClick();
        idle();
        // The confirm opened a dialog; tapping its yes button and idling again lets the new size
        // be stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertEquals(!big, FontSizeConfig.Companion.getInstance().isBigFontMode());
    }

    @Test
    public void confirmingTheFontInUseClosesWithoutAsking() {
        // Unlike the previous test, the button ticked here matches the mode in use, so nothing
        // changes and the page only has to close.
        boolean big = FontSizeConfig.Companion.getInstance().isBigFontMode();
        QjFontSettingActivity activity = Robolectric.buildActivity(QjFontSettingActivity.class).setup().get();
        ((RadioButton) activity.findViewById(big ? R.id.button_select_big : R.id.button_select_normal)).setChecked(true);
        new ViewModelProvider(activity).get(QjFontSettingViewModel.class).onConfirmClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
