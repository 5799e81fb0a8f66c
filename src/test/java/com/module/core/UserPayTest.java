/*
 * Signs in, syncs rights, pays and reads orders through the user service the app registers,
 * against StandInServer, under Robolectric. Setup starts the server, runs initRequestConfig, logs
 * the process-wide user centre out and fetches the service. login() signs in through
 * setPayListener and is the first step of the tests that need a user. The pay-tap test changes
 * process-wide switches and the click guard's time, and puts both back in a finally block.
 */
package com.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_sdk.config.bean.SwitchEntity;
import com.module.core.pay.activity.QjOrderListActivity;
import com.module.core.pay.activity.QjPayActivity;
import com.module.core.pay.bean.QjOrderBean;
import com.pelnovo.tianqi.R;

import com.service.user.QjUserService;
import com.service.user.bean.QjRightsBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjPayEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.ClickFrequencyUtils;
import unnamed.ComponentPayDialog;
import unnamed.ConfigManager;
import unnamed.ServiceLocator;

/** Login, pay and member rights through the user service the app registers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserPayTest {

    private QjUserService service;

    @Before
    public void pointAppAtStandIn() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        // the user centre is one per process: each test starts logged out
        QjUserCenter.getInstance().setLogout();
        service = ServiceLocator.getInstance().getService(QjUserService.class);
        // Setup fails at once when no user service is registered, rather than with a null pointer
        // inside a test.
        assertNotNull(service);
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /**
     * Signs in through setPayListener and waits for its answer; it needs the server up, as setup
     * leaves it.
     */
    private void login() throws InterruptedException {
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        service.setPayListener(signedIn::set);
        await(() -> signedIn.get() != null);
        assertTrue(signedIn.get());
    }

    @Test
    public void loginStoresTheServersToken() throws InterruptedException {
        assertFalse(QjUserCenter.getInstance().isLogin());
        login();
        assertTrue(QjUserCenter.getInstance().isLogin());
        assertFalse(QjUserCenter.getInstance().getToken().isEmpty());
    }

    @Test
    public void rightsSyncKeepsAUserWithoutPaidOrdersOffVip() throws InterruptedException {
        login();
        AtomicReference<List<QjRightsBean.RightDTO>> rights = new AtomicReference<>();
        service.registerUserListener(rights::set);
        await(() -> rights.get() != null);
        // Five rights come back, each with status false, and neither VIP flag is set for this
        // user.
        assertEquals(5, rights.get().size());
        for (QjRightsBean.RightDTO right : rights.get()) {
            assertFalse(right.status);
        }
        assertFalse(QjUserCenter.getInstance().isVips);
        assertFalse(QjUserCenter.getInstance().isAdVips);
    }

    /** Hears the pay result the pay flow posts. */
    public static class PayResult {
        final AtomicReference<QjPayEvent> event = new AtomicReference<>();

        @Subscriber
        public void onPay(QjPayEvent payEvent) {
            event.set(payEvent);
        }
    }

    @Test
    public void alipayTapOnThePayPageLeavesAnUnpaidOrderInMyOrders() throws Exception {
        login();
        service.openHelpPage(RuntimeEnvironment.getApplication());
        // pay is off until the config answers: its switches, applied by the code that the config answer runs
        SwitchEntity switchesBefore = AppSettings.getInstance().getSwitchEntity();
        // The switches and the click time are read before any change so that the finally block can
        // restore them.
        long lastClickBefore = ReflectionHelpers.getStaticField(ClickFrequencyUtils.class, "lastClickTime");
        PayResult result = new PayResult();
        try {
            ConfigManager.applyConfigString(ConfigManager.getInstance(), "{\"mainConfig\":{\"aosa\":1,\"aosw\":1}}");
            // A last click time of 0 puts the coming tap far after any earlier one, so the click
            // guard lets it through whatever taps ran before.
            ReflectionHelpers.setStaticField(ClickFrequencyUtils.class, "lastClickTime", 0L);
            QjPayActivity page = Robolectric.buildActivity(QjPayActivity.class).setup().get();
            RecyclerView prices = page.findViewById(R.id.pay_commodity_recyclerview);
            // The price list counts as loaded once its adapter holds three items; the tap waits
            // for that.
            await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3);
            // Registered just before the tap, so the event awaited is one posted after it.
            EventBus.getDefault().register(result);
            page.findViewById(R.id.pay_alipay_rlyt).performClick();
            await(() -> result.event.get() != null);
            // A false flag means the pay flow posted a result that is not a success.
            assertFalse(result.event.get().flag);

            // openOrderList starts the order list from the pay page, so the page's shadow holds
            // the intent that builds the list activity.
            service.openOrderList(page);
            Intent myOrders = shadowOf(page).getNextStartedActivity();
            QjOrderListActivity orders = Robolectric.buildActivity(QjOrderListActivity.class, myOrders).setup().get();
            RecyclerView list = orders.findViewById(R.id.recyclerview);
            await(() -> list.getAdapter().getItemCount() == 1);
            // The list is measured and laid out by hand at 1080 by 1600 pixels so that row 0
            // exists as a child view to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            TextView flag = list.getChildAt(0).findViewById(R.id.order_flag);
            // The single order shows the text of FLAG0, and the user is still not VIP.
            assertEquals(QjOrderBean.OrderFlag.FLAG0.s2, flag.getText().toString());
            assertFalse(QjUserCenter.getInstance().isVips);
        } finally {
            EventBus.getDefault().unregister(result);
            // the switches and the last click time are one per process: later tests find them as they were
            ReflectionHelpers.setField(AppSettings.getInstance(), "switchEntity", switchesBefore);
            ReflectionHelpers.setStaticField(ClickFrequencyUtils.class, "lastClickTime", lastClickBefore);
        }
    }

    @Test
    public void payPageListsTheServersPrices() throws InterruptedException {
        // what the app's start does: the user service keeps the application context
        service.openHelpPage(RuntimeEnvironment.getApplication());
        QjPayActivity page = Robolectric.buildActivity(QjPayActivity.class).setup().get();
        RecyclerView prices = page.findViewById(R.id.pay_commodity_recyclerview);
        await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 1080 by 400 pixels makes the list create its rows, so the
        // first one can be read.
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        prices.layout(0, 0, 1080, 400);
        View first = prices.getChildAt(0);
        assertEquals("1 month", ((TextView) first.findViewById(R.id.price_item_title)).getText().toString());
        assertEquals("6", ((TextView) first.findViewById(R.id.price_item_price)).getText().toString());
        assertEquals("10", ((TextView) first.findViewById(R.id.price_item_commodity_price)).getText().toString());
    }

    @Test
    public void payPanelAskedForAgainAfterItsPageIsGoneBelongsToTheNewPage() {
        service.openHelpPage(RuntimeEnvironment.getApplication());
        ActivityController<QjPayActivity> first = Robolectric.buildActivity(QjPayActivity.class).setup();
        // A pay handler is made for the first page, which is then paused, stopped and destroyed;
        // asking again with the second page must give a panel bound to that page, not to the
        // destroyed one.
        service.createPayHandler("panorama", first.get(), "", null);
        first.pause().stop().destroy();
        QjPayActivity second = Robolectric.buildActivity(QjPayActivity.class).setup().get();
        ComponentPayDialog panel = (ComponentPayDialog) service.createPayHandler("panorama", second, "", null);
        assertSame(second, panel.activity);
    }
}
