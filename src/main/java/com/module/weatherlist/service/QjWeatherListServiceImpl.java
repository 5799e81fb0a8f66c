/*
 * Registers the weather-list service with ARouter under "/weatherlist/server", so other modules
 * can obtain it by that path and ask it for the entry view.
 */
package com.module.weatherlist.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.weatherlist.widget.QjWeatherListItemView;
import com.service.weatherlist.QjWeatherListService;

@Route(path = "/weatherlist/server")
public class QjWeatherListServiceImpl implements QjWeatherListService {
    @Override
    public void init(Context context) {
    }

    @Override
    public ViewGroup createItemView(Context context) {
        // Each call builds a new view with its own click handlers.
        QjWeatherListItemView weatherListItemView = new QjWeatherListItemView(context);
        return weatherListItemView;
    }
}
