package com.comm.common_res.entity.weather;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个城市的天气数据：实况、16 天预报、预警、分钟级降水和降水趋势
 */
public class WeatherBean implements Serializable {

    /** 实况天气 */
    public RealTimeWeatherBean realTime;

    /** 未来 16 天 */
    public Days16Bean sixteenDay;

    /** 预警 */
    public ArrayList<WarnWeatherPushEntity> alertInfo;

    /** 分钟级降水（编码后的 JSON，DataCodec.decode 解出 WaterEntity） */
    public String minutesRain;

    /** 分钟级降水（已解析） */
    public WaterEntity minutesRainInfo;

    /** 降水趋势 */
    public HourRainTrendBean hourRainTrend;
}
