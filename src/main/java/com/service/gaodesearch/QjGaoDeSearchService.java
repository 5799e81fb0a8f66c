package com.service.gaodesearch;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.AreaCodeCallback;
import unnamed.CityListCallback;
import unnamed.GeocodeCallback;

/** 高德搜索：按关键字搜城市、按城市与区县名查地区码、逆地理编码。 */
public interface QjGaoDeSearchService extends IProvider {

    void initGeocodeSearch(Context context);

    void requestAreaCode(String cityName, String areaName, AreaCodeCallback callback);

    void searchCity(String show, CityListCallback callback);

    void setGeocodeSearchListener(GeocodeCallback callback);

    void setGeocodeSearchLocationAsyn(double lon, double lat);
}
