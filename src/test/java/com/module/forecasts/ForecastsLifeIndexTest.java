package com.module.forecasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.module.livinindex.activity.QjLifeIndexTabActivity;
import com.module.livinindex.activity.QjLifeindexDetailActivity;
import com.pelnovo.tianqi.R;
import com.service.lifes.QjLifeIndexServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.ServiceLocator;

/** Pending never.txt's two living-index activities coming into the build (see forecasts-requests.md). */
@RunWith(RobolectricTestRunner.class)
public class ForecastsLifeIndexTest {

    @Before
    public void setUp() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void livingIndexPagesOpenFromTheirProvider() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QjLifeIndexServerDelegate service = ServiceLocator.getInstance().getService(QjLifeIndexServerDelegate.class);
        service.openLifeIndexDetail(home, "dressing", "dressing", "");
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(QjLifeindexDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the page's views come from its layout through the synthetic-view stand-in
        QjLifeindexDetailActivity page = Robolectric.buildActivity(QjLifeindexDetailActivity.class, detail).setup().get();
        assertNotNull(page.findViewById(R.id.detailRecyclerView));

        service.openLifeIndexTab(home);
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(QjLifeIndexTabActivity.class.getName(), tab.getComponent().getClassName());
        Robolectric.buildActivity(QjLifeIndexTabActivity.class, tab).setup();
    }
}
