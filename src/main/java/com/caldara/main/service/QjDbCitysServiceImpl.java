/*
 * Registered with ARouter under the given path as the city database delegate; it supplies the
 * application context and starts city code loading through CityCodeLoader, while init does
 * nothing.
 */
package com.caldara.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.service.dbcitys.QjDBServerDelegate;
import com.caldara.main.app.QjMainApp;

import unnamed.CityCodeLoader;

@Route(path = "/dbModule/appmodule")
public class QjDbCitysServiceImpl implements QjDBServerDelegate {
    @Override
    public void init(Context context) {

    }

    @Override
    public Context getAppContext() {
        return QjMainApp.getContext();
    }

    @Override
    public void loadCityData() {
        CityCodeLoader.loadAndPublish();
    }
}
