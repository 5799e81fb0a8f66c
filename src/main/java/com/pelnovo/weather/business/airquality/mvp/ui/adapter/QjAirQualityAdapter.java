/*
 * Extends the weather-detail type adapter with air quality rows. onCreateViewHolder builds a
 * dedicated holder for view types 9, 10, 11, 12 and 14 and hands every other type to the parent
 * adapter. The adapter keeps references to the latest health holder and the latest 15-day holder.
 * onLoadRefreshData uses them to ask those holders to reload their text-chain ads on
 * pull-to-refresh. The position holder gets its map view put back each time it is attached.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjCommonAirQualityBean;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQuality15DayAqiHolder;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQuality24HoursHolderOld;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQualityHealthHolder;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQualityPositionHolder;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQualityTopItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;

import java.util.List;

import unnamed.ClickFrequencyUtils;

public class QjAirQualityAdapter extends QjWeatherDetailTypeAdapter {

	/**
	 * Set only when a view type 11 holder is created, replaced by the next one, and null until
	 * then.
	 */
	private QjAirQuality15DayAqiHolder airQuality15DayHolder;
	private QjAirQualityHealthHolder airQualityHealthHolder;

	public QjAirQualityAdapter(Activity context, Fragment fragment, List<QjCommonAirQualityBean> dataBean) {
		super(context, fragment, dataBean);
	}

	/**
	 * 下拉刷新，要刷新的数据
	 */
	public void onLoadRefreshData() {
		// Calls that ClickFrequencyUtils reports as too frequent for the 2000 window return
		// without reloading anything.
		if (ClickFrequencyUtils.isFrequentClick(2000)) {
			return;
		}
		// Both holders may still be null if refresh happens before their rows were ever created.
		if (airQuality15DayHolder != null) {
			airQuality15DayHolder.loadTextChainAd();
		}
		if (airQualityHealthHolder != null) {
			airQualityHealthHolder.loadTextChainAd();
		}
	}

	@Override
	public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		CommItemHolder holder = null;
		// The numbers are view type codes that select the layout and holder. Each branch inflates
		// with attachToRoot false, because RecyclerView attaches the item itself.
		if (viewType == 9) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_air_quality_aqi_detail, parent, false);
			holder = new QjAirQualityTopItemHolder(view);
		} else if (viewType == 10) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_air_quality_health, parent, false);
			airQualityHealthHolder = new QjAirQualityHealthHolder(view);
			holder = airQualityHealthHolder;
		} else if (viewType == 14) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_item_air_quality_24hours, parent, false);
			holder = new QjAirQuality24HoursHolderOld(view, mFragment);
		} else if (viewType == 11) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_item_air_quality_15day, parent, false);
			airQuality15DayHolder = new QjAirQuality15DayAqiHolder(view);
			holder = airQuality15DayHolder;
		} else if (viewType == 12) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_air_quality_position, parent, false);
			holder = new QjAirQualityPositionHolder(view, mFragment);
		}
		// Types not handled above fall back to the parent adapter's holders.
		return holder != null ? holder : super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
		super.onViewAttachedToWindow(holder);
		//  显示时，地图重新替换 view
		if (holder instanceof QjAirQualityPositionHolder) {
			try {
				((QjAirQualityPositionHolder) holder).onMapReplace();
			}
			catch (Exception e) {
				// Exceptions from the map replacement are printed so that attaching the row is not
				// interrupted.
				e.printStackTrace();
			}
		}
	}
}
