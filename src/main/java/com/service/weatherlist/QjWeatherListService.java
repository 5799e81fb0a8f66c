/*
 * ARouter provider contract that hands callers a ready view to add to their own layout.
 */
package com.service.weatherlist;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 天气榜单：给首页与查天气页提供榜单视图。 */
public interface QjWeatherListService extends IProvider {

    ViewGroup createItemView(Context context);
}
