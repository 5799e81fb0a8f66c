/*
 * Holds the data a desktop weather widget shows: current sky, AQI and temperature, sunrise and
 * sunset, and a list of forecast days. Each per-day getter reads the list by index through
 * getDayDetailBean. That method returns an empty bean when the index is out of range, so such
 * getters get default fields rather than an exception. The AQI and sky getters turn the raw values
 * into text, icons or backgrounds through the weather utilities.
 */
package com.caldara.main.modules.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.comm.common_res.entity.weather.SunRiseSet;
import com.caldara.main.app.QjMainApp;

import java.util.List;

import unnamed.AreaCache;
import unnamed.DateFormatter2;
import unnamed.PreferenceUtils;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;
import unnamed.WeatherUtils;

public class QjAppWidgetShowBean {
    public String description;
    public SunRiseSet astro;

    public String skycon;
    public double aqi;
    public double temperature;

    public List<DayDetailBean> dayDetailBeanList;

    /**
     * One forecast day; the widget getters pick it by its position in dayDetailBeanList.
     */
    public static class DayDetailBean {
        public String date;
        public long dateLong;
        //  天气值 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConValue;
        //  天气描述 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConDesc;
        //  白天天气值 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConValueOfDay;
        //  白天天气描述 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConDescOfDay;
        //  黑夜天气描述 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConDescOfNight;
        //  黑夜天气值 晴/阴/雨/雪/雾/霾/沙尘
        public String skyConValueOfNight;
        public int temperatureMax;
        public int temperatureMin;
        public double temperatureAvg;
    }

    public String getDescByAqi() {
        return WeatherUtils.getAirQualityLevelByValue(aqi);
    }

    /**
     * 获取aqi级别图标
     */
    public int getAirQualityResId() {
        return WeatherUtils.getAirLevelIcon(aqi);
    }

    /**
     * Index 4 is the fifth entry. An empty or null date, including the one in the fallback bean
     * for a short list, gives an empty string.
     */
    public String getFiveDate() {
        final DayDetailBean dayDetailBean = getDayDetailBean(4);
        if (TextUtils.isEmpty(dayDetailBean.date)) {
            return "";
        }
        // date must hold a numeric string here, because parseLong throws on anything else.
        return DateFormatter2.formatDate(Long.parseLong(dayDetailBean.date));
    }

    public String getFourDate() {
        final DayDetailBean dayDetailBean = getDayDetailBean(3);
        if (TextUtils.isEmpty(dayDetailBean.date)) {
            return "";
        }
        return DateFormatter2.formatDate(Long.parseLong(dayDetailBean.date));
    }

    public String getThirdDate() {
        final DayDetailBean dayDetailBean = getDayDetailBean(2);
        if (TextUtils.isEmpty(dayDetailBean.date)) {
            return "";
        }
        return DateFormatter2.formatDate(Long.parseLong(dayDetailBean.date));
    }

    public String getSecondDate() {
        final DayDetailBean dayDetailBean = getDayDetailBean(1);
        if (TextUtils.isEmpty(dayDetailBean.date)) {
            return "";
        }
        return DateFormatter2.formatDate(Long.parseLong(dayDetailBean.date));
    }

    /**
     * Returns the raw date string, which is null when the index is out of range.
     */
    public String getCurrentDate(int index) {
        final DayDetailBean dayDetailBean = getDayDetailBean(index);
        return dayDetailBean.date;
    }

    /**
     * Always uses the daytime sky value and the day variant of the background. Returns null when
     * no drawable is found.
     */
    public Bitmap getFutureSkySmallBitmap(int index) {
        final DayDetailBean dayDetailBean = getDayDetailBean(index);
        BitmapDrawable drawable = (BitmapDrawable) WeatherIconUtil.getWeatherBackground(QjMainApp.getContext(), dayDetailBean.skyConValueOfDay, false);
        if (drawable == null) {
            return null;
        }
        return drawable.getBitmap();
    }


    public String getFutureTemperatureDu(int index) {
        final DayDetailBean dayDetailBean = getDayDetailBean(index);
        // Joins the minimum and then the maximum temperature with decoded text. An out-of-range
        // index shows 0 for both.
        return dayDetailBean.temperatureMin + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayDetailBean.temperatureMax + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCurrentShowLocation() {
        return PreferenceUtils.getDefaultString();
    }

    public String getTodayAqi() {
        return WeatherUtils.getAqiText(aqi);
    }

    public String getTodayWeather() {
        return WeatherUtils.getWeatherDescription(skycon);
    }

    /**
     * True with at least four days. getFiveDate reads index 4, so with exactly four days that date
     * is still an empty string.
     */
    public boolean isHasFutureWeatherDate() {
        if (dayDetailBeanList != null && dayDetailBeanList.size() >= 4) {
            return true;
        }
        return false;
    }
    /**
     * 获取今天实时天气背景
     */
    public Bitmap getTodaySkyconBitmap() {
        // Night is decided from the sunrise and sunset data, so the same skycon can map to a day
        // or a night background.
        boolean isNight = WeatherUtils.isNightBySunTime(astro);
        BitmapDrawable drawable = (BitmapDrawable) WeatherIconUtil.getWeatherBackground(QjMainApp.getContext(), skycon, isNight);
        return drawable.getBitmap();
    }

    /**
     * Returns a fresh empty bean instead of null: strings are null and numbers are zero.
     */
    private DayDetailBean getDayDetailBean(int position) {
        if (dayDetailBeanList != null && position < dayDetailBeanList.size()) {
            return dayDetailBeanList.get(position);
        }
        return new DayDetailBean();
    }

    /**
     * Both cached area values must be non-empty.
     */
    public boolean isHasLocation() {
        return !TextUtils.isEmpty(AreaCache.readValueFive()) && !TextUtils.isEmpty(AreaCache.readValueSix());
    }

}
