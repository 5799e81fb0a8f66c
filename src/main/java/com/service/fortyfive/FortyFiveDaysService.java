/*
 * ARouter provider for the 45-day forecast. It opens the forecast page with a source tag and
 * builds home card views: one from a D45WeatherX list keyed by a hash code, and one from a
 * WeatherDescItem with two ad position ids and a source.
 */
package com.service.fortyfive;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.common_res.entity.D45WeatherX;

import java.util.List;

import unnamed.WeatherDescItem;

/** 45 天预报服务：打开 45 天页，给首页卡片提供 45 天视图。 */
public interface FortyFiveDaysService extends IProvider {

    void openFortyFiveActivity(Context context, String source);

    ViewGroup getOrCreateItemView(Context context, String hashCode, List<D45WeatherX> data);

    ViewGroup createItemView(Context context, WeatherDescItem topWeatherBean, String videoAdPosition,
                             String interactionAdPosition, String source);
}
