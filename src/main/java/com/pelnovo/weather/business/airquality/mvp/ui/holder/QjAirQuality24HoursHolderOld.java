/*
 * Renders a horizontally scrolling 24-hour AQI strip plus a text-line ad slot for an air-quality
 * list item. bindData copies the current AQI from the bean, then show24HourData checks the hourly
 * list, sizes two parallel rows (hour cells and click cells), and finds the current hour's index.
 * It then calls addEachPart once per entry, which reuses or creates the cell at that index.
 * mMowIndex and widthPer are shared by these calls and persist across binds, and EventBus
 * registration routes ad events to the ad controller on the main thread.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality24HoursBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdBannerController;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.TextChainAdHelper;
import unnamed.WeatherIconUtil;

public class QjAirQuality24HoursHolderOld extends CommItemHolder<QjAirQuality24HoursBean>
{
  @BindView(R.id.fl_textline_ad)
  public AdRelativeLayoutContainer flTextlineAd;
  @BindView(R.id.home_hour24_rootview)
  public HorizontalScrollView homeHour24RootView;
  @BindView(R.id.ll_home_hour24_layout)
  public LinearLayout llHomeHour24Layout;
  @BindView(R.id.ll_hour_click_view)
  public LinearLayout llHourClickView;
  @BindView(R.id.ll_twenty_four)
  public LinearLayout llTwentyFour;
  /**
   * Copied from the bean on each bind; when positive it replaces the aqi of the current hour's
   * entry.
   */
  private long mCurrentAirQuality;
  @BindView(R.id.tv_model_title)
  public TextView tvModelTitle;
  /**
   * Pixel width of one hour column; it is recomputed only when the cell count changes, and
   * otherwise the previous value is reused.
   */
  public int widthPer = 0;
  private final Fragment mFragment;
  private final Context mContext;
  private final float alpha = 1.0F;
  private final float beforeAlpha = 0.4F;
  /**
   * Index of the current hour in hour24Data. While it is -1, no column is faded or highlighted,
   * and it is not reset between binds.
   */
  private int mMowIndex = -1;
  private boolean isFirstLoad;
  private final AdBannerController mTextChainAdHelper = new AdBannerController();
  private final TextChainAdHelper textChainAdCommonHelper;
  
  public QjAirQuality24HoursHolderOld(@NonNull View view, Fragment fragment)
  {
    super(view);
    ButterKnife.bind(this, view);
    mContext = view.getContext();
    textChainAdCommonHelper = new TextChainAdHelper();
    tvModelTitle.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
    isFirstLoad = true;
    mFragment = fragment;
    EventBus.getDefault().register(this);
  }
  
  private void addEachPart(final QjHours72Bean.HoursEntity entity, int width, int index)
  {
    View hourView;
    View clickView;
    // Children of llHomeHour24Layout and llHourClickView line up one-to-one by index, so an
    // existing cell is reused together with its click view.
    if (llHomeHour24Layout.getChildCount() > index)
    {
      hourView = llHomeHour24Layout.getChildAt(index);
      clickView = llHourClickView.getChildAt(index);
    }
    else
    {
      clickView = new View(mContext);
      // The view is inflated with no parent, so the width-by-95-dp params passed to addView set
      // its size; the click cell gets the same size plus weight 1.
      hourView = LayoutInflater.from(QjMainApp.getContext()).inflate(R.layout.qj_item_air_qutality_hour24_view, null);
      ViewGroup.LayoutParams hourParams = new ViewGroup.LayoutParams(width, DensityUtils.dp2px(QjMainApp.getContext(), 95.0F));
      llHomeHour24Layout.addView(hourView, hourParams);
      LinearLayout.LayoutParams clickParams = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(QjMainApp.getContext(), 95.0F), 1.0F);
      llHourClickView.addView(clickView, clickParams);
    }
    TextView timeView = (TextView)hourView.findViewById(R.id.item_hours_time);
    LinearLayout layoutRoot = (LinearLayout)hourView.findViewById(R.id.layout_root);
    TextView aqiView = (QjFontTextView)hourView.findViewById(R.id.tv_aqi);
    QjRadiusTextView gradeView = (QjRadiusTextView)hourView.findViewById(R.id.tv_grade);
    // Alpha and background are set on both branches because reused cells would otherwise keep the
    // look from an earlier bind; hours before the current one are drawn at 0.4.
    if (index < mMowIndex) {
      hourView.setAlpha(0.4F);
    } else {
      hourView.setAlpha(1.0F);
    }
    if ((TextUtils.isEmpty(entity.time)) || (entity.time.length() < 2))
    {
      timeView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(entity.time))
    {
      timeView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    else
    {
      // Shows the first two characters plus a fixed suffix, e.g. time "08:00" gives "08" and then
      // the suffix; empty or one-character times and the marker value get their own fixed texts.
      timeView.setText(entity.time.substring(0, 2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    if (index == mMowIndex)
    {
      if (mCurrentAirQuality > 0L) {
        // This writes into the entity itself, so the list keeps the overridden value after
        // binding.
        entity.aqi = mCurrentAirQuality;
      }
      layoutRoot.setBackgroundResource(R.drawable.qj_bg_air_quality_check);
    }
    else
    {
      layoutRoot.setBackground(null);
    }
    aqiView.setText(WeatherIconUtil.getAqiText(Double.valueOf(entity.aqi)));
    gradeView.setAirQualityGrade(entity.aqi);
    clickView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        Tracker.onClick(clickedView);
      }
    });
  }
  
  private void show24HourData(QjHours72ItemBean itemBean, boolean showLayout)
  {
    List hour24Data;
    if (itemBean != null) {
      hour24Data = itemBean.hour24Data;
    } else {
      hour24Data = null;
    }
    if (ListUtils.isEmpty(hour24Data))
    {
      llTwentyFour.setVisibility(View.GONE);
      return;
    }
    // Fewer than five hours hide the strip, just as a null bean or an empty list does.
    if (hour24Data.size() < 5)
    {
      llTwentyFour.setVisibility(View.GONE);
      return;
    }
    // showLayout only controls visibility; the cells are still built below when it is false.
    if (showLayout) {
      llTwentyFour.setVisibility(View.VISIBLE);
    } else {
      llTwentyFour.setVisibility(View.GONE);
    }
    homeHour24RootView.scrollTo(0, 0);
    if (llHomeHour24Layout.getChildCount() != hour24Data.size())
    {
      llHomeHour24Layout.removeAllViews();
      llHourClickView.removeAllViews();
      int horizontalPadding = DensityUtils.dp2px(QjMainApp.getContext(), 10.0F) * 2;
      // 5.5 items fit across the screen
      widthPer = (int)((DensityUtils.getScreenWidth(QjMainApp.getContext()) - horizontalPadding) / 5.5F);
      // For example, with a 1080 px screen and 10 dp = 30 px, (1080 - 60) / 5.5 gives 185 px per
      // column, and 24 entries make the row 185 * 24 = 4440 px wide.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPer * hour24Data.size(), ViewGroup.LayoutParams.WRAP_CONTENT);
      llHomeHour24Layout.setLayoutParams(layoutParams);
    }
    homeHour24RootView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event)
      {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          event.getX();
        }
        // Returning false leaves the touch to the scroll view, so scrolling behaves normally.
        return false;
      }
    });
    int size = hour24Data.size();
    // The loop does not break, so the last entry whose time equals the marker sets mMowIndex; it
    // must run before addEachPart, which reads that index.
    for (QjHours72Bean.HoursEntity entity : (List<QjHours72Bean.HoursEntity>) hour24Data)
    {
      if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(entity.time)) {
        continue;
      }
      mMowIndex = hour24Data.indexOf(entity);
    }
    for (int i = 0; i < size; i++) {
      addEachPart((QjHours72Bean.HoursEntity) hour24Data.get(i), widthPer, i);
    }
  }
  
  @Override
  public void bindData(QjAirQuality24HoursBean bean, List<Object> list)
  {
    if (bean == null) {
      return;
    }
    mCurrentAirQuality = bean.mCurrentAirQuality;
    // The ad container is bound to the fragment's lifecycle on every call, including partial
    // rebinds.
    mTextChainAdHelper.bindContainer(flTextlineAd, mFragment.getLifecycle());
    Logger.e(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Every payload element must be a QjWeatherDetailTypeAdapter.ItemType or the cast throws; the
    // strip is redrawn only when HOURS_24 is among them.
    if ((list != null) && (!list.isEmpty()))
    {
      int size = list.size();
      for (int i = 0; i < size; i++)
      {
        QjWeatherDetailTypeAdapter.ItemType type = (QjWeatherDetailTypeAdapter.ItemType) list.get(i);
        if ((type != null) && (type == QjWeatherDetailTypeAdapter.ItemType.HOURS_24))
        {
          show24HourData(bean.mHours72ItemBean, bean.mHaveQualityValue);
          break;
        }
      }
    }
    else
    {
      show24HourData(bean.mHours72ItemBean, bean.mHaveQualityValue);
      // On a full bind, refresh triggers an ad load and is cleared at once, so the check below
      // then returns unless this is the first load.
      if (bean.refresh)
      {
        bean.refresh = false;
        mTextChainAdHelper.loadAd(mContext, StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    // After the first load, only a partial bind whose bean still has refresh set reaches the tail
    // below.
    if ((!isFirstLoad) && (!bean.refresh)) {
      return;
    }
    loadTextChainAd();
    isFirstLoad = false;
    bean.refresh = false;
  }
  
  public void loadTextChainAd() {}
  
  @Subscriber(mode=ThreadMode.MAIN)
  public void receiveItemEvent(CommItemAdEvent event)
  {
    mTextChainAdHelper.onItemAdEvent(event);
  }
}
