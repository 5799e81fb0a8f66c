/*
 * A rounded-corner text view that can show an air quality grade. setAirQualityGrade looks up the
 * grade text and the grade colour for an AQI value in WeatherIconUtil. It sets that text and uses
 * the colour as the delegate's normal background.
 */
package com.pelnovo.weather.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.comm.widget.radius.RadiusTextView;

import unnamed.WeatherIconUtil;

/**
 * 圆角文字，可按空气质量指数显示等级文字与等级底色
 */
public class QjRadiusTextView extends RadiusTextView {

    public QjRadiusTextView(Context context) {
        super(context);
    }

    public QjRadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QjRadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按空气质量指数设置等级文字与底色
     */
    public void setAirQualityGrade(double aqi) {
        setText(WeatherIconUtil.getAqiLevelText(aqi));
        // getAqiBgColor yields a color resource id, which is resolved here against the view's
        // context.
        getDelegate().setNormalBgColor(ContextCompat.getColor(getContext(), WeatherIconUtil.getAqiBgColor(aqi)));
    }
}
