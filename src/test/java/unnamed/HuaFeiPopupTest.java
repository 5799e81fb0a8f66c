package unnamed;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.service.user.bean.QjCommodityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * The phone-bill popup task: with no commodities, or when none of its ads comes, it reports "not shown" once,
 * so the popup queue goes on.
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
}
