/*
 * Plain mutable holder passed to WeatherAnimService.updateBackground to change the animated
 * background.
 */
package com.zalrilor.weatheranim.bean;

/** 更新天气背景动画所需的数据：城市、天气现象、昼夜、是否缓存数据与动画状态。 */
public class UpdateBgEntity {
    public boolean isCache;
    public int animStatus;
    public String areaCode;
    public String skycon;
    public boolean isNight;
}
