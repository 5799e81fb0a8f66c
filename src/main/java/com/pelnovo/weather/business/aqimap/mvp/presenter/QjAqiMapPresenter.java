/*
 * Presenter for the AQI map screen, built from a model and a view-side AppModule that
 * BasePresenter keeps. Its four public fields hold shared app services, and onDestroy runs the
 * base teardown first, then clears them so the presenter no longer refers to them.
 */
package com.pelnovo.weather.business.aqimap.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.AppModule;
import unnamed.AqiMapModel;
import unnamed.ImageLoader3;

public class QjAqiMapPresenter extends BasePresenter<AqiMapModel, AppModule> {
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    public QjAqiMapPresenter(AqiMapModel model, AppModule aqiMapModule) {
        super(model, aqiMapModule);
    }

    public void getAqiData(Context mContext) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
