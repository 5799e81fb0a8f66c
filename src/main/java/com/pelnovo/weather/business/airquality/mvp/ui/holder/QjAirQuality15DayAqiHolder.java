/*
 * Renders the 15-day air quality row: a horizontally scrolling strip with one cell per day and a
 * line chart of rounded AQI values drawn under it. bindData redraws the strip on a full bind, or
 * on a partial bind only when a DAYS_15 payload arrives. setAirFifteenDayChart sizes the strip so
 * five cells fill the screen width, reuses or inflates cells, labels and highlights today, dims
 * earlier days and feeds the chart. Text-chain ads load on the first bind or when the bean asks
 * for a refresh; the adapter also calls loadTextChainAd on pull-to-refresh.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality15DaysAqiBean;
import com.pelnovo.weather.business.airquality.bean.QjDayAqiBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.chart.QjSingleLineChartView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import java.util.Date;
import java.util.List;

import unnamed.DateUtils7;
import unnamed.DensityUtils;
import unnamed.FontUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.TextChainAdHelper;
import unnamed.WeatherIconUtil;

public class QjAirQuality15DayAqiHolder extends CommItemHolder<QjAirQuality15DaysAqiBean> {

	@BindView(R.id.fl_textline_ad)
	public FrameLayout flTextlineAd;
	@BindView(R.id.tv_model_title)
	public TextView tvModelTitle;

	@BindView(R.id.ll_fifteen)
	public LinearLayout llFifteen;
	@BindView(R.id.fifteen_forecast_item)
	public HorizontalScrollView fifteenForecastItem;
	@BindView(R.id.ll_fifteen_day_weather)
	public LinearLayout llFifteenDayWeather;
	@BindView(R.id.ll_fifteen_click_view)
	public LinearLayout llFifteenClickView;
	@BindView(R.id.air_fifteen_day_chart)
	public QjSingleLineChartView airFifteenDayChart;

	/**
	 * Cell width in pixels. It is recomputed only when the number of cells changes and is kept for
	 * later binds that reuse cells.
	 */
	private int mAirFifteenWith = 0;
	/**
	 * Cell width times item count. Both the strip and the chart are set to this width.
	 */
	private int totalWidth = 0;

	/** 文字链广告 */
	private final TextChainAdHelper textChainAdCommonHelper;

	/**
	 * True from construction until the first bind has triggered an ad load.
	 */
	private boolean isFirstLoad;
	/**
	 * Opacity for today and later days. Earlier days use beforeAlpha instead.
	 */
	private final float alpha = 1f;
	private final float beforeAlpha = 0.4f;

	public QjAirQuality15DayAqiHolder(@NonNull View itemView) {
		super(itemView);
		// Binding must come before tvModelTitle is used, because the annotated fields are null
		// until then.
		ButterKnife.bind(this, itemView);
		// 15天文字链广告
		textChainAdCommonHelper = new TextChainAdHelper();
		tvModelTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		isFirstLoad = true;
	}

	/**
	 * The listener only reports the click to Tracker. The index argument is not read.
	 */
	private void fifteenItemClick(View v, final int i) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
			}
		});
	}

	private void setAirFifteenDayChart(List<QjDayAqiBean> realTimeDetail, boolean haveAir) {
		// An empty list, or one with fewer than five days, hides the whole section.
		if (ListUtils.isEmpty(realTimeDetail)) {
			llFifteen.setVisibility(View.GONE);
		} else if (realTimeDetail.size() < 5) {
			llFifteen.setVisibility(View.GONE);
		} else {
			// With enough days the cells are still built even when haveAir is false; only the
			// section's visibility changes.
			if (haveAir) {
				llFifteen.setVisibility(View.VISIBLE);
			} else {
				llFifteen.setVisibility(View.GONE);
			}
			// Each bind scrolls the strip back to its first day.
			fifteenForecastItem.scrollTo(0, 0);
			int size = realTimeDetail.size();

			// Views are rebuilt only when the day count changes. Otherwise existing cells are
			// reused and keep their width.
			if (llFifteenDayWeather.getChildCount() != size) {
				llFifteenDayWeather.removeAllViews();
				llFifteenClickView.removeAllViews();
				int ldp = DensityUtils.dpToPx(mContext, 8);
				// Example: a 1080 px screen at density 3 gives ldp 24, so (1080 − 48) / 5 = 206 px
				// per cell with integer division, and 15 days give totalWidth 3090.
				mAirFifteenWith = (DensityUtils.getScreenWidth(QjMainApp.getContext()) - ldp * 2) / 5;
				totalWidth = mAirFifteenWith * realTimeDetail.size();
				RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(QjMainApp.getContext(), 143));
				relLayoutParams.width = totalWidth;
				llFifteenDayWeather.setLayoutParams(relLayoutParams);
			}
			Date now = DateUtils7.now();
			int j = 0;
			// Fills each non-null entry's weekday label and finds today's index j. If no date
			// matches today, j stays 0 and the first day is treated as today. If several match,
			// the last match wins.
			for (QjDayAqiBean entry : realTimeDetail) {
				if (entry == null) {
					continue;
				}
				QjDayAqiBean avgVo = entry;
				// The date is turned into a string by concatenating it with an empty string before
				// parsing.
				Date parseDate = DateUtils7.parseDate(avgVo.getDate() + "");
				avgVo.setWeekDay(DateUtils7.formatWeek(parseDate));
				boolean isSameDay = DateUtils7.isSameDay(parseDate, now);
				if (isSameDay) {
					j = realTimeDetail.indexOf(entry);
				}
			}
			//加上当前日期前后一天的日期
			try {
				// Overrides the labels of the day before today, today, and the two following days.
				// The bounds checks skip neighbours outside the list, so with j = 0 only indices 0
				// to 2 change.
				if (j < realTimeDetail.size()) {
					if (j - 1 >= 0 && j - 1 < realTimeDetail.size()) {
						realTimeDetail.get(j - 1).setWeekDay(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					if (j < realTimeDetail.size()) {
						realTimeDetail.get(j).setWeekDay(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					if (j + 1 < realTimeDetail.size()) {
						realTimeDetail.get(j + 1).setWeekDay(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					if (j + 2 < realTimeDetail.size()) {
						realTimeDetail.get(j + 2).setWeekDay(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			// Reads the X position on touch down but returns false, so the scroll view still
			// handles every touch itself.
			fifteenForecastItem.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							event.getX();
							break;
						case MotionEvent.ACTION_MOVE:
						case MotionEvent.ACTION_UP:
						default:
							break;
					}
					return false;
				}
			});

			// Holds one rounded AQI value per day, indexed the same way as the list, to feed the
			// chart.
			int[] temps = new int[size];
			for (int i = 0; i < realTimeDetail.size(); i++) {
				QjDayAqiBean avgVo = realTimeDetail.get(i);
				View everyWeatherForecast = null;
				View viewClickView = null;
				// A cell already present at index i is reused together with the matching click
				// view. Otherwise a new cell and a transparent 170 dp click view of the same width
				// are added.
				if (llFifteenDayWeather.getChildCount() > i) {
					everyWeatherForecast = llFifteenDayWeather.getChildAt(i);
					viewClickView = llFifteenClickView.getChildAt(i);
				} else {
					everyWeatherForecast = LayoutInflater.from(QjMainApp.getContext()).inflate(R.layout.qj_air_quality_item_fifteen_day, null);
					ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mAirFifteenWith, ViewGroup.LayoutParams.MATCH_PARENT);
					llFifteenDayWeather.addView(everyWeatherForecast, layoutParams);

					viewClickView = new View(QjMainApp.getContext());
					LinearLayout.LayoutParams clickViewParam = new LinearLayout.LayoutParams(mAirFifteenWith, DensityUtils.dpToPx(QjMainApp.getContext(), 170), 1);
					llFifteenClickView.addView(viewClickView, clickViewParam);
				}

				TextView tvWeekDay = everyWeatherForecast.findViewById(R.id.weather_week_day_txt);
				QjRadiusTextView tvGrade = everyWeatherForecast.findViewById(R.id.weather_air_grade);
				tvGrade.setAirQualityGrade(avgVo.getAirAqi());

				// A present weekday label has one substring replaced before it is shown. An empty
				// label gets a fixed fallback text.
				if (!TextUtils.isEmpty(avgVo.getWeekDay())) {

					String weekDay = avgVo.getWeekDay();
					if (weekDay.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
						weekDay = weekDay.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					tvWeekDay.setText(weekDay);
				} else {
					tvWeekDay.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				// Days before today's index are drawn at 0.4 opacity.
				if (i < j) {
					everyWeatherForecast.setAlpha(beforeAlpha);
				} else {
					everyWeatherForecast.setAlpha(alpha);
				}

				QjFontTextView tvTime = everyWeatherForecast.findViewById(R.id.weather_week_day_time);
				tvTime.setText(avgVo.getMMDD());
				TextView tvAqi2 = everyWeatherForecast.findViewById(R.id.weather_aqi);
				tvAqi2.setText(WeatherIconUtil.getAqiText(avgVo.getAirAqi()));

				int index = realTimeDetail.indexOf(avgVo);
				// Only today's cell receives the highlighted background.
				if (index == j) {
					everyWeatherForecast.setBackgroundResource(R.drawable.qj_bg_air_quality_check);
				}

				FontUtils.setFont(tvAqi2, FontUtils.FontType.Regular);

				// indexOf matches i here unless an equal entry appears earlier in the list.
				temps[realTimeDetail.indexOf(avgVo)] = WeatherIconUtil.roundAqi(avgVo.getAirAqi());
				fifteenItemClick(viewClickView, i);
			}
			// Derives one point color per rounded AQI value for the chart.
			int[] tempColorDay = WeatherIconUtil.createThemeColors(temps);
			// The chart is widened to totalWidth so its points line up under the cells. Without
			// layout params the width is left unchanged.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) airFifteenDayChart.getLayoutParams();
			if (params != null) {
				params.width = totalWidth;
			}

			airFifteenDayChart.setTempDay(temps);
			airFifteenDayChart.setmPointColorDay(tempColorDay);
			// requestLayout applies the new width, and invalidate redraws the line with the new
			// values.
			airFifteenDayChart.requestLayout();
			airFifteenDayChart.invalidate();
		}
	}


	@Override
	public void bindData(QjAirQuality15DaysAqiBean bean, List<Object> payloads) {
		// A null bean leaves the row as it is and loads no ad.
		if (bean == null) {
			return;
		}
		Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

		List<QjDayAqiBean> aqiBeans = bean.dayAqiBeanList;
		// A full bind always redraws. A partial bind redraws only if the payloads contain DAYS_15,
		// and stops at the first one. Every payload is cast to ItemType.
		if (payloads == null || payloads.isEmpty()) {
			setAirFifteenDayChart(aqiBeans, bean.mHaveQualityValue);
		} else {
			for (int i = 0, size = payloads.size(); i < size; i++) {
				QjWeatherDetailTypeAdapter.ItemType payload = (QjWeatherDetailTypeAdapter.ItemType) payloads.get(i);
				if (payload == null) {
					continue;
				}
				if (payload == QjWeatherDetailTypeAdapter.ItemType.DAYS_15) {
					setAirFifteenDayChart(aqiBeans, bean.mHaveQualityValue);
					break;
				}
			}
		}
		// Clearing bean.refresh makes a requested reload happen once, and later binds of the same
		// bean skip it.
		if (isFirstLoad || bean.refresh) {
			loadTextChainAd();
			isFirstLoad = false;
			bean.refresh = false;
		}
	}

	// 这里是15天
	public void loadTextChainAd() {
	}
}
