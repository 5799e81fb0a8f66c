/*
 * ARouter provider around map search. It is initialised with a context and can search cities by
 * keyword, look up area codes from city and district names or from coordinates, and start an
 * asynchronous reverse geocode from longitude and latitude. Results come back through callbacks
 * rather than return values.
 */
package com.service.gaodesearch;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.common_sdk.base.response.AreaCodeResponse;

import unnamed.AreaCodeCallback;
import unnamed.CityListCallback;
import unnamed.GeocodeCallback;

/** 高德搜索：按关键字搜城市、按城市与区县名或经纬度查地区码、逆地理编码。 */
public interface QjGaoDeSearchService extends IProvider {

    void initGeocodeSearch(Context context);

    void requestAreaCode(String cityName, String areaName, AreaCodeCallback callback);

    /** 按经纬度查地区码：先逆地理编码出城市与区县，再查地区码。 */
    void requestAreaCode(String longitude, String latitude, RequestGaodeSearchListener listener);

    void searchCity(String show, CityListCallback callback);

    void setGeocodeSearchListener(GeocodeCallback callback);

    void setGeocodeSearchLocationAsyn(double lon, double lat);

    /**
     * Receives the AreaCodeResponse from the coordinate-based area code lookup.
     */
    interface RequestGaodeSearchListener {
        void onRequestResult(AreaCodeResponse response);
    }
}
