/*
 * Binds a list of daily forecasts into a horizontally scrolling row of day columns, a two-line
 * temperature chart, a row of per-day click overlays and summary texts for the highest and lowest
 * temperatures. bindData keeps at most the first seven days and then calls initView, which runs
 * drawFifteenDayWeatherChart. That method either rebinds the existing columns through setData or
 * rebuilds them through refreshData, using preloaded or asynchronously inflated views. Both paths
 * fill the shared min and max arrays and use the today index, which are then handed to the chart;
 * setData also reads today to dim the days before it.
 */
package com.pelnovo.weather.day16;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.holder.CommItemHolder;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.widget.QjDoubleLineChartView;
import com.pelnovo.weather.business.widget.QjHomeDashHorizontalScrollView;
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateLabelHelper;
import unnamed.DateUtils7;
import unnamed.DensityUtils;
import unnamed.GuidePopupWindow;
import unnamed.ImageLoader;
import unnamed.RapidCallGuard;
import unnamed.StringDecoder;
import unnamed.StringUtil;
import unnamed.ViewPreloader;

public class QjDays16ItemHolder extends CommItemHolder<QjDays45ItemBean> implements View.OnClickListener {

    /**
     * Per-column scratch values that setData rewrites on every call: alpha is applied to the
     * weather texts and icons, and windLevel to the date text.
     */
    public float alpha;
    /**
     * Position of the current date in the drawn list, or 1 if no entry matches; setData dims every
     * position below it.
     */
    public int today;
    public float windLevel;
    @BindView(R.id.ll_home_fifteen_root)
    public LinearLayout homeFifteenRoot;
    @BindView(R.id.tv_fifteen_title)
    public TextView tvFifteenTitle;
    @BindView(R.id.dlcv_fifteen_day_temp_chart)
    public QjDoubleLineChartView fifteenDayTempChart;
    @BindView(R.id.ll_fifteen_day_weather)
    public LinearLayout llFifteenDayWeather;
    @BindView(R.id.ll_click_view)
    public LinearLayout chickContain;
    @BindView(R.id.dhsv_fifteen_forecast_item)
    public QjHomeDashHorizontalScrollView dhsvFifteenForecastItem;
    @BindView(R.id.llyBottom)
    public LinearLayout llyBottom;
    @BindView(R.id.tv_jy_info)
    public TextView textJy;
    @BindView(R.id.tv_max_wd)
    public TextView tvMaxWd;
    @BindView(R.id.tv_min_wd)
    public TextView tvMinWd;
    /**
     * Trimmed copy of the bound day list, holding at most seven entries; the chart and the max/min
     * summaries read only this list.
     */
    private final List<D45WeatherX> mDays16Entitys = new ArrayList<>();
    private GuidePopupWindow mGuidePopupWindow;
    private String areaCode;
    /**
     * Shared counter for asynchronously inflated columns; drawFifteenDayWeatherChart resets it to
     * 0 before each rebuild, so callbacks bind days in arrival order.
     */
    private int index = 0;
    /**
     * Per-day low and high temperatures, reallocated to the list size on each draw and filled by
     * refreshData or setData before being passed to the chart.
     */
    private int[] min, max;

    /**
     * ButterKnife.bind fills the annotated view fields from itemView before the holder is used.
     */
    public QjDays16ItemHolder(@NonNull View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mGuidePopupWindow = new GuidePopupWindow(activity, 1);
    }

    public QjDays16ItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
    }

    /**
     * 画多日天气的线
     *
     * @param mDays45Entitys the days 45 entitys
     */
    private void drawFifteenDayWeatherChart(List<D45WeatherX> mDays45Entitys) {
        // An empty list leaves the previous columns, overlays and chart untouched.
        if (StringUtil.isListEmpty(mDays45Entitys)) {
            return;
        }
        dhsvFifteenForecastItem.setVisibility(View.VISIBLE);
        // Both the rebind path and the rebuild path add one overlay per day, so the old overlays
        // must be cleared first to avoid duplicates.
        chickContain.removeAllViews();
        min = new int[mDays45Entitys.size()];
        max = new int[mDays45Entitys.size()];

        // Falls back to 1 when no day matches the current date. Because of the break, the first
        // matching day wins.
        today = 1;
        Date today1 = DateUtils7.getNowDate();
        for (D45WeatherX day : mDays45Entitys) {
            if (DateUtils7.isSameDay(day.getCurDate(), today1)) {
                today = mDays45Entitys.indexOf(day);
                break;
            }
        }

        int marginStart = (int) itemView.getContext().getResources().getDimension(R.dimen.zx_common_margin_8dp);
        int marginEnd = (int) itemView.getContext().getResources().getDimension(R.dimen.zx_common_margin_8dp);
        // Column width is one fifth of the screen minus both side margins. For example, a 1080 px
        // screen with 24 px margins gives (1080 - 48) / 5 = 206 px.
        final int width = (DensityUtils.getScreenWidth(itemView.getContext()) - marginStart - marginEnd) / 5;
        System.currentTimeMillis();
        index = 0;
        if (llFifteenDayWeather != null && llFifteenDayWeather.getChildCount() > 0) {
            // When the existing column count equals the day count, the columns are rebound in
            // place with b = true, so setData also adds the overlays and fills min/max. When the
            // count differs, everything is rebuilt through refreshData.
            if (llFifteenDayWeather.getChildCount() == mDays45Entitys.size()) {
                for (int i = 0; i < mDays45Entitys.size(); i++) {
                    D45WeatherX day = mDays45Entitys.get(i);
                    setData(llFifteenDayWeather.getChildAt(i), day, width, true, i);
                }
            } else {
                llFifteenDayWeather.removeAllViews();
                refreshData(mDays45Entitys, width);
            }
        } else {
            if (llFifteenDayWeather != null) {
                llFifteenDayWeather.removeAllViews();
                refreshData(mDays45Entitys, width);
            }
        }
        System.currentTimeMillis();

        // The highs feed the day line and the lows feed the night line; the today index lets the
        // chart mark the current day.
        fifteenDayTempChart.setTempDay(max);
        fifteenDayTempChart.setTempNight(min);
        fifteenDayTempChart.setToday(today);
        fifteenDayTempChart.requestLayout();
        fifteenDayTempChart.invalidate();

        dhsvFifteenForecastItem.setOnTouchListener(new View.OnTouchListener() {
            //手指按下的横坐标
            public float downX = 0f;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //处理手势事件
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        motionEvent.getX();
                        break;
                }
                // Returning false leaves the scroll view free to handle the gesture itself.
                return false;
            }
        });
    }

    /**
     * 替换数据
     *
     * @param dayList
     * @param width
     */
    private void refreshData(List<D45WeatherX> dayList, int width) {
        // Adds one weather column, one click overlay and one min/max entry per day, in list order.
        for (int i = 0; i < dayList.size(); i++) {
            D45WeatherX day = dayList.get(i);

            // Preloaded views are looked up by areaCode. A view is used synchronously only when
            // the cache has an entry at this position; otherwise the column is inflated
            // asynchronously.
            List<View> caches = ViewPreloader.getInstance(mContext).getViewsFor(areaCode);
            if (caches != null && caches.size() > i) {
                D45WeatherX day1 = dayList.get(i);
                View view = caches.get(i);
                setData(view, day1, width, false, i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Cached views without layout params get the column width and a 375 dp height.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(width, DensityUtils.dp2px(mContext, 375));
                }
                view.setLayoutParams(layoutParams);
                llFifteenDayWeather.addView(view);
            } else {
                // The callback ignores its position argument and binds dayList.get(index) instead,
                // then advances index. Columns are therefore assigned in callback order, and the
                // guard stops once every day has a column.
                ViewPreloader.getInstance(mContext).inflateItem(R.layout.qj_fifteen_item_forecast_news, null, i, (view, resid, parent, position) -> {
                    if (index >= dayList.size()) {
                        return;
                    }
                    D45WeatherX day1 = dayList.get(index);
                    setData(view, day1, width, false, index);
                    index++;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams == null) {
                        // Freshly inflated views without params get a 367 dp fallback height,
                        // unlike the 375 dp used for cached views.
                        layoutParams = new ViewGroup.LayoutParams(width, DensityUtils.dp2px(mContext, 367));
                    }
                    view.setLayoutParams(layoutParams);
                    llFifteenDayWeather.addView(view);
                });
            }


            // Each overlay matches the column width, takes equal weight and has an 8 dp bottom
            // margin; only the overlay for the current date gets the selected background.
            View clickView = new View(itemView.getContext());
            LinearLayout.LayoutParams lls = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(mContext, 375), 1);
            lls.bottomMargin = DensityUtils.dpToPx(mContext, 8f);
            clickView.setLayoutParams(lls);
            if (DateUtils7.isSameDay(day.getCurDate(), DateUtils7.getNowDate())) {
                clickView.setBackground(mContext.getResources().getDrawable(R.drawable.qj_bg_comm_item_selected_corner10));
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    RapidCallGuard.isRapidCall();
                }
            });
            chickContain.addView(clickView);

            // Records this day's low and high for the chart.
            min[dayList.indexOf(day)] = day.getMinTemp();
            max[dayList.indexOf(day)] = day.getMaxTemp();
        }
        // Runs after the loop so the cached views fetched inside it stay available for every
        // position during this pass.
        ViewPreloader.getInstance(mContext).removeViews(areaCode);
    }

    /**
     * Fills one column from a day entry. When b is true, it also appends that day's click overlay
     * and stores min/max at position; refreshData passes false because it does both of those
     * itself.
     */
    private void setData(View rootView, D45WeatherX day, int width, boolean b, int position) {
        alpha = 1.0f;//普通状态字体透明度
        windLevel = 0.6f;//日期文字透明度
        // Days before today are drawn at 0.3 opacity; today and later days use 1.0 for content and
        // 0.6 for the date. For example, with today = 2, positions 0 and 1 are dimmed.
        if (position < today) {
            // 今天之前的数据
            alpha = 0.3f;
            windLevel = 0.3f;
        } else if (position == today) {
            alpha = 1f;
            windLevel = 0.6f;
        } else {
            alpha = 1f;
            windLevel = 0.6f;
        }

        TextView week = rootView.findViewById(R.id.weather_week_day_txt);
        TextView date = rootView.findViewById(R.id.weather_week_day_time);
        TextView dayCondition = rootView.findViewById(R.id.day_weather_condition);
        ImageView dayIcon = rootView.findViewById(R.id.day_weather_icon);
        TextView dayTemperature = rootView.findViewById(R.id.day_weather_temper);

        TextView nightTemperature = rootView.findViewById(R.id.night_weather_temper);
        ImageView nightIcon = rootView.findViewById(R.id.night_weather_icon);
        TextView nightCondition = rootView.findViewById(R.id.night_weather_condition);

        // The date anchors are filled lazily, before the first label is formatted.
        if (DateLabelHelper.today == null) {
            DateLabelHelper.refreshDateAnchors();
        }
        week.setText(DateLabelHelper.formatDateLabel(day.getCurDate()));
        // When the hosting activity is no longer valid, the method returns here. The icon, texts,
        // alphas, overlay and min/max entries below are then all left unset.
        if (dayIcon != null && dayIcon.getContext() instanceof Activity) {
            if (!ImageLoader.isActivityValid((Activity) dayIcon.getContext())) {
                return;
            }
        }
        dayIcon.setImageDrawable(day.getSkycon(mContext));
        dayTemperature.setText(day.getMaxTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        date.setText(DateUtils7.getDateText(day.getCurDate()));
        week.setAlpha(alpha);
        date.setAlpha(windLevel);
        dayCondition.setAlpha(alpha);
        dayIcon.setAlpha(alpha);
        dayTemperature.setAlpha(alpha);
        nightIcon.setAlpha(alpha);
        nightCondition.setAlpha(alpha);
        nightTemperature.setAlpha(alpha);


        String dayWeather = day.getWeatherStatus(false);
        // An empty condition text or one of up to three characters uses 16 dip; longer text drops
        // to 12 dip. For example, a five-character condition is shown at 12.
        if (TextUtils.isEmpty(dayWeather) || dayWeather.length() <= 3) {
            dayCondition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            dayCondition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        dayCondition.setText(dayWeather);

        String nightWeather = day.getWeatherStatus(true);
        if (TextUtils.isEmpty(nightWeather) || nightWeather.length() <= 3) {
            nightCondition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            nightCondition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        nightIcon.setImageDrawable(day.getSkycon(mContext));
        nightCondition.setText(nightWeather);
        nightTemperature.setText(day.getMinTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (b) {
            View clickView = new View(itemView.getContext());
            LinearLayout.LayoutParams lls = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(mContext, 375), 1);
            lls.bottomMargin = DensityUtils.dpToPx(itemView.getContext(), 8f);
            clickView.setLayoutParams(lls);
            if (DateUtils7.isSameDay(day.getCurDate(), DateUtils7.getNowDate())) {
                clickView.setBackground(mContext.getResources().getDrawable(R.drawable.qj_bg_comm_item_selected_corner10));
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    RapidCallGuard.isRapidCall();
                }
            });

            chickContain.addView(clickView);

            // Indexed by position, which equals the child index in the rebind loop.
            min[position] = day.getMinTemp();
            max[position] = day.getMaxTemp();
        }
    }

    public void initView(QjDays45ItemBean bean, List<D45WeatherX> d45Weather) {
        // Null or empty input returns before any view is touched.
        if (d45Weather == null || d45Weather.isEmpty()) {
            return;
        }
        // The custom root layout params from the base class apply only when at least six days are
        // supplied.
        if (d45Weather.size() >= 6) {
            homeFifteenRoot.setLayoutParams(getCustomLayoutParams(homeFifteenRoot));
        }

        // Draws from the trimmed copy, so at most seven columns appear even though the full list
        // was passed in.
        drawFifteenDayWeatherChart(mDays16Entitys);
        setHomeBottomLayoutParams(llyBottom);
        textJy.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.rainInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvMaxWd.setText(getMaxWd());
        tvMinWd.setText(getMinWd());
    }

    /**
     * 调整首页底部区域布局参数
     *
     * @param llyBottom
     */
    public void setHomeBottomLayoutParams(LinearLayout llyBottom) {
        // The cast requires llyBottom to sit in a LinearLayout. New params are built only when the
        // view has none; otherwise width and height are overwritten in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llyBottom.getLayoutParams();
        int heightPix = (int) mContext.getResources().getDimension(R.dimen.dp_50);
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, heightPix));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtils.dpToPx(mContext, heightPix);
        }
        llyBottom.setLayoutParams(layoutParams);
    }


    @Override
    public void bindData(QjDays45ItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        ArrayList<D45WeatherX> dayList = data.day45List;
        if (dayList != null && !dayList.isEmpty()) {
            // A non-empty payload list means a partial rebind, and the method returns without
            // redrawing anything.
            if (payloads != null && !payloads.isEmpty()) {
                return;
            }
            mDays16Entitys.clear();
            // Keeps days 0 to 6. For example, a 45-day list shrinks to 7 entries, while a 5-day
            // list is copied whole.
            if (data.day45List.size() > 7) {
                mDays16Entitys.addAll(data.day45List.subList(0, 7));
            } else {
                mDays16Entitys.addAll(data.day45List);
            }
            areaCode = data.areaCode;
            initView(data, data.day45List);
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
    }


    /**
     * Starts from -100 and switches only on a strictly higher value, so among equal highs the
     * earliest day keeps the label. For example, highs of 30, 32 and 32 yield 32 with the second
     * day's date. An empty list yields -100 with an empty date.
     */
    private String getMaxWd() {
        int max = -100;
        String maxD = "";
        for (int i = 0; i < mDays16Entitys.size(); i++) {
            D45WeatherX day = mDays16Entitys.get(i);
            if (day.getMaxTemp() > max) {
                max = day.getMaxTemp();
                maxD = day.isToday() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : day.getCurrentDateForMonth();
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + max + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxD;
    }

    /**
     * Mirror of getMaxWd: starts at 100, and the earliest of equal lows wins.
     */
    private String getMinWd() {
        int min = 100;
        String minD = "";
        for (int i = 0; i < mDays16Entitys.size(); i++) {
            D45WeatherX day = mDays16Entitys.get(i);
            if (day.getMinTemp() < min) {
                min = day.getMinTemp();
                minD = day.isToday() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : day.getCurrentDateForMonth();
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + minD;
    }

    /**
     * Rainy days are keyed by their formatted date, so duplicate dates count once in the returned
     * number.
     */
    private String getRainOrSnowNum() {
        Map rainMap = new HashMap<>();
        for (int i = 0; i < mDays16Entitys.size(); i++) {
            D45WeatherX day = mDays16Entitys.get(i);
            if (day.getIsRainOr()) {
                rainMap.put(day.getCurrentDateForNormal(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + rainMap.size() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
