/*
 * ARouter provider contract returning a background drawable for a weather code and whether it is
 * daytime now.
 */
package com.zalrilor.weatheranim.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 天气背景图：按天气现象与昼夜给出背景图。 */
public interface WeatherBgService extends IProvider {

    Drawable getWeatherBgDrawable(Context context, String weatherCode, boolean isNowDay);
}
