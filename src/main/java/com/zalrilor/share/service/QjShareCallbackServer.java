/*
 * ARouter provider contract through which the share module gets a weather icon for a sky code by
 * day or night, and registers a page's callback.
 */
package com.zalrilor.share.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 分享模块向天气模块取天气图标，并登记分享页的回调。 */
public interface QjShareCallbackServer extends IProvider {

    Drawable getWeatherDrawable(Context context, String skycon, boolean isNight);

    void registerActivityCallback(ComponentActivity activity);
}
