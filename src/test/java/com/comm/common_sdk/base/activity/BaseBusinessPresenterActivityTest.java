/*
 * Builds one page that rests on the presenter base activity and checks, after Robolectric's setup,
 * that its layout sits under the content view and that a presenter of the expected type is in
 * mPresenter.
 */
package com.comm.common_sdk.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.aqimap.mvp.presenter.QjAqiMapPresenter;
import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page on the presenter base activity comes up with its view binding as content and its injected presenter. */
@RunWith(RobolectricTestRunner.class)
public class BaseBusinessPresenterActivityTest {

    @Test
    public void bindingAndPresenterComeUp() {
        QjAqiMapActivity activity = Robolectric.buildActivity(QjAqiMapActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Searching from android.R.id.content confirms the layout was set as the activity's
        // content.
        assertNotNull(content.findViewById(R.id.fl_aqi_map_container));
        assertTrue(activity.mPresenter instanceof QjAqiMapPresenter);
    }
}
