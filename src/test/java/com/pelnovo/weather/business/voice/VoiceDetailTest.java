package com.pelnovo.weather.business.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.voice.adapter.QjVoiceFragmentAdapter;
import com.pelnovo.weather.business.voice.mvp.ui.QjVoiceDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import unnamed.AppInitializer;

/**
 * The voice tab opened as its own page (as QjVoiceDetailActivity adds it): the fragment builds its list. The activity
 * itself can't be opened here: its first-commit binding reads its root from a hidden tag.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDetailTest {

    @Before
    public void pointAppAtStandIn() throws Exception {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    @Test
    public void voicePageStartsWithItsListAndBackButton() {
        QjVoiceDetailFragment fragment = QjVoiceDetailFragment.getInstance(82, "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.voice_frgt_recyclerview);
        assertTrue(list.getAdapter() instanceof QjVoiceFragmentAdapter);
        // opened as a page (getInstance), it shows the back button
        assertEquals(View.VISIBLE, root.findViewById(R.id.home_weather_new_back).getVisibility());
    }
}
