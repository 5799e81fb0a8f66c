/*
 * Supplies combined weather data for an area through a service that the repository manager
 * creates. The presenter calls getWeatherGroup and adds its own scheduling and error handling, and
 * this class releases its references when destroyed.
 */
package com.pelnovo.weather.business.alertDetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import unnamed.RepositoryManager;
import unnamed.WeatherApi4;
import unnamed.WeatherGroupModel;

/**
 * @describe　预警详情
 */
public class QjAlertWarnDetailModel extends BaseModel implements WeatherGroupModel {
    public Application mApplication;
    public Gson mGson;

    public QjAlertWarnDetailModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QjWeatherCombinationBean>> getWeatherGroup(String areaCode, String areaName) {
        // just captures the service observable and the identity flatMap flattens it back, so
        // subscribers see exactly its emissions and errors. The service is created and
        // getCombinationByArea called when this method runs, not when someone subscribes.
        return Observable.just(mRepositoryManager.createService(WeatherApi4.class).getCombinationByArea(areaCode, areaName)).flatMap(new Function<Observable<BaseResponse<QjWeatherCombinationBean>>, ObservableSource<BaseResponse<QjWeatherCombinationBean>>>() {
            @Override
            public ObservableSource<BaseResponse<QjWeatherCombinationBean>> apply(Observable<BaseResponse<QjWeatherCombinationBean>> weatherGroup) throws Exception {
                return weatherGroup;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before this class's own references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
