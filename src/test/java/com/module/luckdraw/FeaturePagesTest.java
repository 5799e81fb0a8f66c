package com.module.luckdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.module.luckdraw.activity.QjLuckDrawActivity;
import com.module.redpacket.activity.QjRedPacketActivity;
import com.module.redpacket.vm.QjRedPacketModel;
import com.pelnovo.tianqi.R;
import com.service.redpacket.QjRedPacketService;
import com.module.suggestions.ui.activity.QjHelperAndFeedbackActivity;
import com.service.redpacket.bean.RedPacketPojo;
import com.service.shopping.QjShoppingService;
import com.service.user.event.QjPaidCardPaySuccessEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import kotlin.Unit;
import unnamed.AppInitializer;
import unnamed.CommodityRepository2;
import unnamed.RedPacketDialogs;
import unnamed.ServiceLocator;

/** The luck-draw and help-and-feedback pages open; the shopping popup and the red packet go through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePagesTest {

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
     * setup() takes the page through create, start, resume and visible, so a page that finishes
     * itself while starting fails the first assertion.
     */
    private static void opens(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void luckDrawPageLoadsTheServersPageIntoItsWebView() {
        QjLuckDrawActivity page = Robolectric.buildActivity(QjLuckDrawActivity.class).setup().get();
        // After setup() the page has built its WebView and asked it to load, so the shadow's last
        // loaded URL is already set.
        ViewGroup container = page.findViewById(R.id.activity_webview_llyt);
        // The cast works only while the WebView is the container's first child.
        WebView web = (WebView) container.getChildAt(0);
        assertEquals(System.getProperty("standin.server.url").replaceAll("/$", ""), shadowOf(web).getLastLoadedUrl().replaceAll("/$", ""));
    }

    @Test
    public void redPacketIconOpensTheRedPacketPageThroughItsProvider() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator.getInstance().getService(QjRedPacketService.class).openRedPacket(home, "home");
        // The provider starts the page with an Intent, which the home activity's shadow records
        // instead of launching it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QjRedPacketActivity.class.getName(), started.getComponent().getClassName());
        // the page reads where it was opened from under its (hidden) extra key
        assertEquals("home", started.getStringExtra(""));
    }

    @Test
    public void shoppingPopupWithoutAnAdTellsItWasNotShown() throws InterruptedException {
        QjShoppingService service = ServiceLocator.getInstance().getService(QjShoppingService.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reference starts as null, so await can tell "no answer yet" apart from an answer of
        // false.
        AtomicReference<Boolean> shown = new AtomicReference<>();
        service.createShoppingFragment(host, shown::set);
        await(() -> shown.get() != null);
        assertFalse(shown.get());
    }

    @Test
    public void redPacketIsReceivedThroughThePagesModel() throws InterruptedException {
        // The model is built on the test Application, with no page around it.
        QjRedPacketModel model = new QjRedPacketModel(RuntimeEnvironment.getApplication());
        model.getRedPacketInfo();
        await(() -> model.getRedPacketData().getValue() != null);
        RedPacketPojo before = model.getRedPacketData().getValue();
        // Clearing the value makes the next await wait for the answer to receive(true) rather than
        // return at once on the first answer.
        model.getRedPacketData().setValue(null);
        model.receive(true);
        await(() -> model.getRedPacketData().getValue() != null);
        RedPacketPojo after = model.getRedPacketData().getValue();
        // The surplus count drops by one but not below zero: a count of 3 becomes 2, while a count
        // of 0 stays 0 through Math.max.
        assertEquals(Math.max(0, before.getSurplusCount() - 1), after.getSurplusCount());
        assertTrue(after.getCurrentMoney() >= before.getCurrentMoney());
    }

    @Test
    public void paidCardPaidBeforeTheRedPacketPageLoadedShowsItsDialogOnceThePacketsArrive() throws InterruptedException {
        // Only create() runs here, so the event below reaches a page that is created but not yet
        // started or given its packets.
        ActivityController<QjRedPacketActivity> controller = Robolectric.buildActivity(QjRedPacketActivity.class).create();
        // the paid card's payment ends while the page still waits for its packets
        EventBus.getDefault().post(new QjPaidCardPaySuccessEvent());
        controller.start().resume().visible();
        // The wait ends only when the latest dialog is the one that holds tvPaidFree, not some
        // other dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvPaidFree) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void redPacketPagesCommoditiesArriveOnTheMainThreadForItsViews() throws InterruptedException {
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        // The callback is a Kotlin function, so the Java lambda must return Unit.INSTANCE.
        CommodityRepository2.Companion.loadCommodities(list -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        }, "", "");
        await(() -> onMain.get() != null);
        assertTrue(onMain.get());
    }

    @Test
    public void unlockDialogShowsTheFreeCountTimesTheMultiplier() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The expiry time lies one hour ahead of now.
        RedPacketPojo pojo = new RedPacketPojo(0f, 3, System.currentTimeMillis() + 3600_000L, 0, 0, null, 1, 0, null, 5, 0, 0, 0, 0.1, 0L);
        RedPacketDialogs.showUnmockDialog(host, pojo, 3, null);
        // showUnmockDialog receives the multiplier 3, and "15" is that multiplier times the free
        // count held in the pojo.
        assertEquals("15", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPaidFree)).getText().toString());
    }

    /**
     * Polls for up to 20 seconds of wall time. Each pass moves the main looper 100 ms ahead, runs
     * the tasks that are due, then sleeps 10 ms so that background threads can post. The assertion
     * checks the condition once more, so a condition that comes true at the deadline still passes,
     * and one that never does fails with "no answer".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    @Test
    public void helpAndFeedbackPageOpens() {
        opens(QjHelperAndFeedbackActivity.class);
    }
}
