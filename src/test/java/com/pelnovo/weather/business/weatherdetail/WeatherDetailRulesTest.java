/*
 * Tests QjWeatherDetailTypeAdapter alone, with no list view. It checks that the view type at each
 * position creates the matching holder, that the adapter keeps the AQI holder it created and finds
 * the hour item and its position, and that an unknown type falls back to a plain CommItemHolder.
 */
package com.pelnovo.weather.business.weatherdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AqiItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15WeatherItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15AqiItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15Hour24ItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15WeatherItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules of a day's detail list: each card is made by its item's type, and the page finds its cards in the list. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailRulesTest {

    @Test
    public void detailListMakesEachCardByItsTypeAndFindsTheHourCard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // Added by tag without a container, so the fragment is attached to the activity without a
        // view of its own.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();

        // Kept in a variable so that later checks can compare the adapter's lookups with this
        // exact object.
        QjDetail15Hour24ItemBean hours = new QjDetail15Hour24ItemBean();
        List<CommItemBean> items = new ArrayList<>();
        items.add(new QjDetail15WeatherItemBean());
        items.add(new QjDetail15AqiItemBean());
        items.add(hours);
        // Items sit at positions 0 weather, 1 AQI and 2 hours; each test step asks for the view
        // type at one of those positions.
        QjWeatherDetailTypeAdapter adapter = new QjWeatherDetailTypeAdapter(activity, fragment, items);
        FrameLayout parent = new FrameLayout(activity);

        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) instanceof QjDetail15WeatherItemHolder);
        CommItemHolder aqi = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertTrue(aqi instanceof QjDetail15AqiItemHolder);
        // assertSame checks that the adapter keeps the very holder it just created for the AQI
        // card.
        assertSame(aqi, adapter.getDetail15AqiItemHolder());
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)) instanceof QjDetail15Hour24ItemHolder);

        // The hour item is found by identity, and getPosition gives 2, its index in the list.
        assertSame(hours, adapter.getDetail15Hour24ItemBean());
        assertEquals(2, adapter.getPosition(hours));
        // a type the list has no card for gets an empty card
        assertEquals(CommItemHolder.class, adapter.onCreateViewHolder(parent, 9999).getClass());
    }
}
