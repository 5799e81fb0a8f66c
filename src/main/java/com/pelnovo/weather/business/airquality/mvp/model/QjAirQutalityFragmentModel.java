/*
 * Supplies the combined weather response for the air quality screen from the WeatherApi4 service
 * obtained through the repository manager. The request carries the area, coordinates, language and
 * an aqi flag of 1 or 0. The flatMap step passes the inner observable through unchanged, so
 * subscribers receive the service's responses directly.
 */
package com.pelnovo.weather.business.airquality.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import unnamed.IRepositoryManager;
import unnamed.WeatherApi4;
import unnamed.WeatherGroupService;

public class QjAirQutalityFragmentModel extends BaseModel implements WeatherGroupService {
    public Gson mGson;
    public Application mApplication;

    public QjAirQutalityFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QjWeatherCombinationBean>> getWeatherGroup(
            String area, String lat, String lon, String lang) {
        // 经纬度齐全时才请求空气质量数据
        int aqi = TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) ? 0 : 1;

        // Observable.just wraps the service's observable as a single item, and flatMap subscribes
        // to that inner observable only when the returned chain is subscribed; the presenter does
        // so on the io scheduler.
        return Observable.just(mRepositoryManager.
                        obtainRetrofitService(WeatherApi4.class)
                        .getCombinationByLocation(area, lat, lon,aqi, lang))
                .flatMap(new Function<Observable<BaseResponse<QjWeatherCombinationBean>>, ObservableSource<BaseResponse<QjWeatherCombinationBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<QjWeatherCombinationBean>> apply(Observable<BaseResponse<QjWeatherCombinationBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * Drops the Gson and Application references after the base class cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
