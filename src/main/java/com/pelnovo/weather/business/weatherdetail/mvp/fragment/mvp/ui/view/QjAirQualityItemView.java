/*
 * A clickable air-quality card for the weather detail screen. It inflates its layout into itself,
 * keeps the child views, enlarges the value text in big-font mode, and opens the air-quality page
 * when tapped. Two bind methods fill the value, level text, tip and background from an AQI number
 * through WeatherIconUtil. bindAqi reads a QjDetail15AqiItemBean, while bindAirQuality uses
 * realtime data for today and the day's forecast value for later days. The boolean argument
 * decides whether the arrow shows, and an AQI of zero hides the whole card.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AirQualityItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AqiItemBean;

import unnamed.AppNavigator;
import unnamed.FontSizeConfig;
import unnamed.WeatherIconUtil;

/**
 * 天气详情-空气质量
 *
 */
public class QjAirQualityItemView extends LinearLayout {

    /**
     * 空气质量
     */
    public TextView valueText;
    /**
     * 空气质量描述
     */
    public TextView statusText;
    /**
     * 空气质量提示
     */
    public TextView tipsText;
    /**
     * 空气质量布局
     */
    public LinearLayout qualityLayout;

    /**
     * Assigned in initView; the click listener uses the context passed to initView.
     */
    public Context context;

    public ImageView arrowView;

    public QjAirQualityItemView(Context context, @Nullable AttributeSet attrs) {
        // Passes a default style of 0 so inflation and setup happen only in the three-argument
        // constructor.
        this(context, attrs, 0);
    }

    public QjAirQualityItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.qj_weather_detail_air_quality, this);
        qualityLayout = view.findViewById(R.id.layout_air_quality);
        valueText = view.findViewById(R.id.text_value_quality);
        statusText = view.findViewById(R.id.text_status_quality);
        tipsText = view.findViewById(R.id.text_air_quality_tips);
        arrowView = view.findViewById(R.id.arrow_right);

        FontSizeConfig config = FontSizeConfig.Companion.getInstance();
        // Only big-font mode changes the size, to 34 dip; otherwise the size from the layout
        // stays.
        if (config.isBigFontMode()) {
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the tracker before the air-quality page opens.
                Tracker.onClick(v);
                AppNavigator.openAirQuality(context,"","");
            }
        });
    }

    /**
     * bean must not be null, because bean.value is read with no check.
     */
    public void bindAqi(boolean show, QjDetail15AqiItemBean bean) {
        if (show) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
        // With a value of 0 the card is set to GONE, but the texts and background below are still
        // filled.
        if (bean.value == 0) {
            setVisibility(GONE);
        }
        valueText.setText(WeatherIconUtil.getAqiText(Double.valueOf(bean.value)));
        tipsText.setText(bean.desc);
        statusText.setText(WeatherIconUtil.getAqiLevelText(Double.valueOf(bean.value)));
        // Unlike the text calls, the background lookup gets bean.value directly, not a boxed
        // Double.
        qualityLayout.setBackgroundResource(WeatherIconUtil.getAqiBackground(bean.value));
    }

    /**
     * 绑定空气质量布局
     */
    public void bindAirQuality(boolean isTodayWeather, QjDetail15AirQualityItemBean bean) {
        // For today the arrow shows and realtime data is required; with no bean or no realtimeBean
        // the whole card is hidden.
        if (isTodayWeather) {
            arrowView.setVisibility(VISIBLE);
            //如果是今日天气,显示实时空气质量
            if (bean != null && bean.realtimeBean != null) {
                if (bean.realtimeBean.getAirQualityValue() == 0) {
                    setVisibility(GONE);
                }
                valueText.setText(WeatherIconUtil.getAqiText(Double.valueOf(bean.realtimeBean.getAirQualityValue())));
                tipsText.setText(bean.realtimeBean.getAqiDetail());
                statusText.setText(WeatherIconUtil.getAqiLevelText(Double.valueOf(bean.realtimeBean.getAirQualityValue())));
                qualityLayout.setBackgroundResource(WeatherIconUtil.getAqiBackground(Double.valueOf(bean.realtimeBean.getAirQualityValue())));
            } else {
                setVisibility(GONE);
            }
        } else {
            // For later days the arrow is hidden and the forecast AQI of dayEntity is used, with
            // the tip taken from bean.noTodayAqiDes.
            arrowView.setVisibility(GONE);
            // If bean or dayEntity is null, this branch changes nothing, so the card keeps its
            // earlier visibility and content.
            if (bean != null && bean.dayEntity != null) {
                //如果是今日天气以后的天气,显示预计计算的aqi值
                if (bean.dayEntity.getAqiValue() == 0) {
                    setVisibility(GONE);
                }
                valueText.setText(WeatherIconUtil.getAqiText(Double.valueOf(bean.dayEntity.getAqiValue())));
                tipsText.setText(bean.noTodayAqiDes);
                statusText.setText(WeatherIconUtil.getAqiLevelText(Double.valueOf(bean.dayEntity.getAqiValue())));
                qualityLayout.setBackgroundResource(WeatherIconUtil.getAqiBackground(Double.valueOf(bean.dayEntity.getAqiValue())));
            }
        }
    }
}
