/*
 * Binds one air-quality day item into a list row. It fills the shared QjAirQualityItemView from a
 * QjDetail15AirQualityItemBean, picks the root's bottom margin from a stored preference and a
 * config switch, and wires a click that opens the air-quality screen only for today's item. Every
 * bindData call, full or partial, also reports a show statistic built from the day's AQI.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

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
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AirQualityItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.QjAirQualityItemView;

import java.util.List;

import unnamed.AppConfig2;
import unnamed.AppNavigator;
import unnamed.PreferenceHelper;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

public class QjAirQuality24HoursHolder extends CommItemHolder<QjDetail15AirQualityItemBean>
{
  @BindView(R.id.view_air_quality)
  public QjAirQualityItemView airQualityItemView;
  @BindView(R.id.rl_first_guide_layout)
  public RelativeLayout firstGuideLayout;
  @BindView(R.id.layout_root_view)
  public FrameLayout mLayoutRoot;
  
  public QjAirQuality24HoursHolder(@NonNull View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }
  
  @Override
  public void bindData(final QjDetail15AirQualityItemBean bean, List<Object> list)
  {
    super.bindData(bean, list);
    if ((bean == null) || (itemView == null)) {
      return;
    }
    // A non-empty payload list marks a partial rebind, so the item view keeps its content; only
    // the margin, the click listener and the show statistic are refreshed.
    if ((list == null) || (list.isEmpty())) {
      airQualityItemView.bindAirQuality(bean.isToday, bean);
    }
    boolean aoeEnabled = AppConfig2.isAoeEnabled();
    // The tab margin applies only when the preference (default true) reads false and AOE is off;
    // every other combination gets the normal margin.
    if ((!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true)) && (!aoeEnabled)) {
      setTabBottomMargin(mLayoutRoot);
    } else {
      setNormalBottomMargin(mLayoutRoot);
    }
    airQualityItemView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        Tracker.onClick(clickedView);
        if (mContext != null)
        {
          if (bean == null) {
            return;
          }
          // Items for other days get only the tracker call and open nothing.
          if (!bean.isToday) {
            return;
          }
          AppNavigator.openAirQuality(mContext, "", "");
          QjStatisticHelper.airQualityClick(WeatherIconUtil.getAqiLevelText((double) bean.dayEntity.getAqiValue()));
        }
      }
    });
    QjStatisticHelper.airqualityShowShow(WeatherIconUtil.getAqiTip((double) bean.dayEntity.getAqiValue()));
  }
}
