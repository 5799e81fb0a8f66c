/*
 * Exercises home popup handlers and ad dialogs inside a Robolectric FragmentActivity. Each handler
 * test gives the handler a counting Controller through setDialogController, feeds it a PopupItem
 * made by popup(priority), and then reads the dismiss and show counts. The weather reminder test
 * pumps the main looper until its callback reports. The floating ad test swaps the ad service on
 * the shared AdManager for one that records listeners, and puts null back in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.caldara.main.main.helper.QjFullInteractionDialogCoupons;
import com.comm.ads.lib.OsAdLibServiceImpl;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home popup queue: a popup handler acts only on the popup of its own priority; a handler that has nothing to
 * show hands the turn on by dismissing (or by reporting "not shown"), so the queue goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {

    /** Counts what a handler asks of the queue's dialog controller. */
    private static class Controller implements DialogController {
        /**
         * Only these counters are checked; attaching dialogs and the loading state are ignored.
         */
        int dismissed, shown;

        @Override public void attachDialog(Dialog dialog) { }
        @Override public void dismissDialog() { dismissed++; }
        @Override public void showDialog() { shown++; }
        @Override public void setLoadingVisible(boolean visible) { }
    }

    /**
     * Only priority is set; the tests change other fields, such as visible, where a case needs
     * them.
     */
    private static PopupItem popup(int priority) {
        PopupItem item = new PopupItem();
        item.priority = priority;
        return item;
    }

    @Test
    public void typhoonPopupWithItsSwitchOffPassesItsTurnOn() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TyphoonDialog handler = new TyphoonDialog(activity);
        Controller controller = new Controller();
        handler.setDialogController(controller);

        // another handler's popup: nothing happens
        handler.handleResult(popup(100));
        assertEquals(0, controller.dismissed);

        // its own popup, with the typhoon switch off (the default config): dismissed so the queue goes on
        PopupItem own = popup(200);
        handler.handleResult(own);
        // The handler marks its own popup cancelable by an outside touch before handing the turn
        // on, and it never shows it.
        assertTrue(own.canceledOnTouchOutside);
        assertEquals(1, controller.dismissed);
        assertEquals(0, controller.shown);
    }

    @Test
    public void hiddenPopupIsDismissedWhenThePageIsGone() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity is finished before the handler is made, so the page is already gone when
        // the hidden popup comes in.
        activity.finish();
        CitySelectDialog handler = new CitySelectDialog(activity);
        Controller controller = new Controller();
        handler.setDialogController(controller);

        PopupItem hidden = popup(100);
        hidden.visible = false;
        handler.handleResult(hidden);
        assertEquals(1, controller.dismissed);
    }

    @Test
    public void weatherReminderWithoutItsSlotReportsNotShownOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        new WeatherReminderManager(activity, results::add).showWeatherReminder();

        // Up to 50 passes of 20 ms, about a second, ending as soon as a result is reported; a
        // report made twice before then makes the size 2.
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
    }

    @Test
    public void adDialogWithoutAnAdClosesItself() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each dialog gets null or empty ad data, so show() must leave every one of them closed.
        Dialog[] dialogs = {
                new AdDialog(activity, null),
                new AdDialog3(activity, null, new OsAdCommModel<>("")),
                new HomeInteractionDialog(activity, null),
                new TipAdDialog(activity, null, null),
                new AdInteractionDialog(activity, null),
                new QjFullInteractionDialogCoupons(activity, null)};
        for (Dialog dialog : dialogs) {
            dialog.show();
            // The simple class name in the message names the dialog that stayed open.
            assertFalse(dialog.getClass().getSimpleName(), dialog.isShowing());
        }
    }

    @Test
    public void floatingAdClosedWithoutItsModelEmptiesItsSlot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        List<AdListener2> requests = new ArrayList<>();
        // The override keeps each listener without loading anything, so the test closes the ad by
        // hand.
        AdManager.getInstance().adLibService = new OsAdLibServiceImpl() {
            @Override public void requestAd(OsAdRequestParams params, AdListener2 listener) { requests.add(listener); }
        };
        try {
            AdLoader.showAdInContainer(activity, container, "", "");
            // Closing with a null model must remove the container's one child view.
            requests.get(0).onAdClose(null);
        } finally {
            // Set back to null even when a call above throws, so later tests don't get the
            // recording service.
            AdManager.getInstance().adLibService = null;
        }
        assertEquals(0, container.getChildCount());
        // Exactly one request was made for the container.
        assertEquals(1, requests.size());
    }
}
