/*
 * Groups the sections of one weather response as public fields with no logic, so screens read the
 * parts they need directly. Every field is a reference that stays null until it is assigned. Alert
 * info is declared as an ArrayList, while the other collections are plain Lists.
 */
package com.pelnovo.weather.main.bean;

import com.comm.common_res.entity.ChartAssembleBean;
import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.DayCollectCity;
import com.comm.common_res.entity.Day3Compare;
import com.comm.common_res.entity.WeatherDescBean;
import com.comm.common_res.entity.WeatherReminderInfo;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.entitys.QjHourRainTrendBean;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.main.banner.QjLivingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气接口返回的整组天气数据
 */
public class QjWeatherBean {

    /**
     * 实时天气
     */
    public QjRealTimeWeatherBean realTime;

    /**
     * 关注城市当日天气
     */
    public List<DayCollectCity> attention;

    /**
     * 预警信息
     */
    public ArrayList<QjWarnWeatherPushEntity> alertInfo;

    /**
     * 逐日天气
     */
    public List<D45WeatherX> d45Weather;

    /**
     * 72小时天气
     */
    public List<QjHours72Bean.HoursEntity> seventyTwoHours;

    /**
     * 生活指数
     */
    public List<QjLivingEntity> living;

    /**
     * 台风信息（json）
     */
    public String typhoon;

    /**
     * 今明两天对比
     */
    public Day3Compare day3Compare;

    /**
     * 天气描述
     */
    public WeatherDescBean weatherDesc;

    /**
     * 实时空气质量
     */
    public QjRealAqiBean realAqiBean;

    /**
     * 小时焦点
     */
    public QjHourFocusBean hourFocus;

    /**
     * 小时降雨趋势
     */
    public QjHourRainTrendBean hourRainTrend;

    /**
     * Trend data for the 15-day and 45-day ranges, split into temperature and rain, all of one
     * type.
     */
    public D45RainTrend days15TempTrendInfo;
    public D45RainTrend days15RainTrendInfo;
    public D45RainTrend days45TempTrendInfo;
    public D45RainTrend days45RainTrendInfo;

    /**
     * 天气图表数据（分钟级降水、气温、风力、湿度曲线）
     */
    public ChartAssembleBean weatherChartData;

    /**
     * 天气提醒（降雨、气温）
     */
    public WeatherReminderInfo weatherReminder;
}
