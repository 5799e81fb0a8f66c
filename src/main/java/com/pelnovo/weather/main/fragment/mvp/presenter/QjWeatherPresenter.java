/*
 * Presenter that joins a weather model contract and a weather view contract through the base
 * presenter, and keeps an error handler, activity manager, image loader and application in public
 * fields that this class never assigns itself.
 */
package com.pelnovo.weather.main.fragment.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;
import unnamed.WeatherModelContract;
import unnamed.WeatherViewContract;

/**
 *  描述: 天气通用类
 */
public class QjWeatherPresenter extends BasePresenter<WeatherModelContract, WeatherViewContract> {

    private String mDescription;

    private final Gson gson = new Gson();

    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;


    public QjWeatherPresenter(WeatherModelContract model, WeatherViewContract rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the four shared references are then dropped so they
        // are not held past destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
