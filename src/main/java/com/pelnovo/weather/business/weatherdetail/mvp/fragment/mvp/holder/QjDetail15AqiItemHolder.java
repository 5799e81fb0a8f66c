/*
 * Shows one air-quality row of a recycler list. The constructor binds the three views with
 * ButterKnife, and bindData pushes the bean into QjAirQualityItemView, attaches a click handler
 * and reports a show statistic. A full bind (no payloads) redraws the AQI view. A partial bind
 * keeps what is drawn and only refreshes the click handler and the statistic.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AqiItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.QjAirQualityItemView;

import java.util.List;

import unnamed.AppNavigator;
import unnamed.WeatherIconUtil;

/**
 * description ：AQI
 */
public class QjDetail15AqiItemHolder extends CommItemHolder<QjDetail15AqiItemBean> {
    @BindView(R.id.view_air_quality)
    public QjAirQualityItemView airQualityItemView;
    @BindView(R.id.layout_root_view)
    public FrameLayout mLayoutRoot;
    @BindView(R.id.rl_first_guide_layout)
    public RelativeLayout firstGuideLayout;

    /**
     * ButterKnife.bind must run here, before any bindData call, because all three view fields stay
     * null until it fills them.
     */
    public QjDetail15AqiItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(QjDetail15AqiItemBean item, List payloads) {
        super.bindData(item, payloads);
        // A null item returns early, so the row keeps whatever the previous bind drew.
        if (item == null || itemView == null) {
            return;
        }
        // Redraw only on a full bind; a non-empty payload list means a partial update that leaves
        // the AQI view as it is.
        if (payloads == null || payloads.isEmpty()) {
            airQualityItemView.bindAqi(item.isToday, item);
        }

        // The listener is set again on each bind so the lambda captures the current item rather
        // than one from an earlier bind.
        airQualityItemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mContext == null || item == null)
                return;
            // Only today's item opens the air quality page, but the click statistic below is sent
            // for any day's item.
            if (item.isToday) {
                AppNavigator.openAirQuality(mContext, "", "");
            }
            QjStatisticHelper.airQualityClick(WeatherIconUtil.getAqiLevelText(item.value));
        });

        // Sent on every bind, including partial payload binds, so one row can report more than one
        // show.
        QjStatisticHelper.airqualityShowShow(WeatherIconUtil.getAqiTip(item.value));
    }
}
