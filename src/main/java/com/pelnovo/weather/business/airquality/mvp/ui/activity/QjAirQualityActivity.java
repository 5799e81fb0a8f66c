/*
 * Shows the air quality screen. The activity supplies its own layout and status bar setup, then
 * initData places a QjAirQualityFragment into the window's content frame, and that fragment
 * supplies the screen's content. launch is the static entry point that starts it from any Context.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.activity.BaseSettingActivity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.mvp.ui.fragment.QjAirQualityFragment;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.StatusBarUtil2;

@Route(path = "/app/AirQualityActivity")
public class QjAirQualityActivity extends BaseSettingActivity {

	@Override
	public int initView(@Nullable Bundle bundle) {
		return R.layout.qj_activity_air_qutality;
	}

	@Override
	public void initData(@Nullable Bundle bundle) {
		addAirFragment();
	}

	public static void launch(@NonNull Context context) {
		// A null context is ignored and nothing is started.
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, QjAirQualityActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@Override
	public void setStatusBar() {
		StatusBarUtil2.setStatusBarTransparent(this);
	}

	@Override
	public View getBindingView(Bundle savedInstanceState) {
		return ActivityViewBinder.bind(this, savedInstanceState);
	}

	private void addAirFragment() {
		try {
			final QjAirQualityFragment fragment = new QjAirQualityFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// android.R.id.content is the window's root content frame, so the fragment is added
			// there rather than into a container of the activity layout.
			ft.add(android.R.id.content, fragment);
			// commitNowAllowingStateLoss exists only from API 24 (N). It runs synchronously, so
			// the fragment is attached before initData returns. Older versions queue the commit
			// instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				ft.commitNowAllowingStateLoss();
			} else {
				ft.commitAllowingStateLoss();
			}
		}
		catch (Exception e) {
			// Any failure while adding the fragment is only printed, and the activity stays open
			// without it.
			e.printStackTrace();
		}
	}
}
