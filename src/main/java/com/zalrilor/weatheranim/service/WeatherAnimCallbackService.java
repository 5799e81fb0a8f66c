/*
 * ARouter provider contract the animation module calls back into. It converts sky codes, checks
 * that the service and resources are ready, and returns the resource path and drawables.
 */
package com.zalrilor.weatheranim.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 背景动画模块向天气模块取的数据：天气码转换、动画资源与天气背景/图标。 */
public interface WeatherAnimCallbackService extends IProvider {

    /**
     * Does nothing by default, so implementers need not override IProvider's init.
     */
    @Override
    default void init(Context context) {
    }

    String formatSkycon(String skycon, boolean isNight, boolean useSuffix);

    String convertSkyCode(String skyCode);

    String convertAnimSkyCode(String skyCode);

    boolean isWeatherServiceReady();

    boolean isAnimResourceReady();

    String getAnimResourcePath();

    Drawable getBackgroundDrawable(Context context, String skycon, boolean isNight);

    Drawable getWeatherDrawable(Context context, String skycon, boolean isNight);
}
