/*
 * Returns the background drawable for a weather code through the same WeatherBgMapper lookup the
 * animated background uses.
 */
package com.jalriria.weatheranim.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrilor.weatheranim.service.WeatherBgService;

import unnamed.WeatherBgMapper;

/** 天气背景图：按天气现象与昼夜取背景图。 */
@Route(path = "/weatherAnim/bg")
public class XtWeatherBgServiceImpl implements WeatherBgService {

    @Override
    public Drawable getWeatherBgDrawable(Context context, String weatherCode, boolean isNowDay) {
        // The mapper takes a night flag, so the day flag is inverted: isNowDay true looks up the
        // daytime image.
        return context.getDrawable(WeatherBgMapper.INSTANCE.resolveBackground(weatherCode, !isNowDay));
    }

    @Override
    public void init(Context context) {
    }
}
