package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.caldara.main.main.activity.QjMainActivity;
import com.pelnovo.weather.helper.dialog.QjHuaFeiShowTask;
import com.service.main.event.QjChangeTabEvent;
import com.service.user.bean.QjCommodityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import standin.server.StandInServer;

/**
 * The phone-bill popup task: with no commodities, or when none of its ads comes, it reports "not shown" once,
 * so the popup queue goes on; coming back to the home tab while its job runs cancels the job and keeps it pending.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaFeiPopupTest {

    @Test
    public void reportsNotShownWithoutCommoditiesOrAds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        List<Job> completed = new ArrayList<>();
        HuafeiAdController controller = new HuafeiAdController(activity, results::add);
        JobCallback jobCallback = new JobCallback() {
            @Override public void onJob(Job job) { }
            @Override public void onJobCompleted(Job job) { completed.add(job); }
        };

        // the commodity list could not be had
        new CommodityListCallback(new Ref.ObjectRef<>(), jobCallback, controller).invoke(null);
        assertEquals(Collections.singletonList(false), results);

        // a commodity for every step, but the ad service has no ad for any of them
        results.clear();
        QjCommodityBean commodity = new QjCommodityBean();
        commodity.commodityType = StringDecoder.decode(new byte[]{}, new byte[]{});
        commodity.subType = StringDecoder.decode(new byte[]{}, new byte[]{});
        new CommodityListCallback(new Ref.ObjectRef<>(), jobCallback, controller).invoke(Collections.singletonList(commodity));
        assertEquals(1, completed.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comingBackHomeStillCancelsTheRunningJobAfterAnotherTabWasOpened() throws Exception {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        Field field = TaskStackManager.class.getDeclaredField("taskStack");
        field.setAccessible(true);
        List<String> taskStack = (List<String>) field.get(null);
        taskStack.add(0, QjHuaFeiShowTask.showKey); // this popup is first in the popup order
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            boolean[] loading = {false};
            int[] dismissed = {0};
            QjHuaFeiShowTask task = new QjHuaFeiShowTask(activity);
            task.setDialogController(new DialogController() {
                @Override public void attachDialog(Dialog dialog) { }
                @Override public void dismissDialog() { dismissed[0]++; }
                @Override public void showDialog() { }
                @Override public void setLoadingVisible(boolean visible) { loading[0] = visible; }
            });
            PopupItem item = new PopupItem();
            item.priority = DialogPriority.huaFeiPriority;
            QjMainActivity.currentFragmentPageId = null;
            task.handleResult(item);

            // after each main-looper step the user opens another tab, then comes back to the home tab
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            while (!loading[0] && dismissed[0] == 0 && System.nanoTime() < deadline) {
                if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
                EventBus.getDefault().post(new QjChangeTabEvent());
                QjMainActivity.currentFragmentPageId = StringDecoder.decode(new byte[]{}, new byte[]{});
                EventBus.getDefault().post(new QjChangeTabEvent());
                QjMainActivity.currentFragmentPageId = null;
            }
            // the job is cancelled and the popup kept pending, not reported "not shown"
            assertTrue(loading[0]);
            assertEquals(0, dismissed[0]);
        } finally {
            taskStack.remove(QjHuaFeiShowTask.showKey);
            StandInServer.stop();
        }
    }
}
