/*
 * Data layer for the typhoon screen. It implements TyphoonService by asking the repository manager
 * for a NewsService and passing the request key and parameter map through unchanged. It returns
 * that service's Observable as is, and the presenter subscribes to it.
 */
package com.pelnovo.weather.business.typhoon.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonEntityNew;

import io.reactivex.Observable;

import java.util.Map;

import unnamed.NewsService;
import unnamed.RepositoryManager;
import unnamed.TyphoonService;

public class QjTyphoonDetailModel extends BaseModel implements TyphoonService {

    public Gson mGson;
    public Application mApplication;

    public QjTyphoonDetailModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the Gson and Application references at teardown so the model keeps no context after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<QjTyphoonEntityNew>> requestTyphoonInfo( String podkey,Map<String, String> params) {
        return mRepositoryManager.createService(NewsService.class).requestTyphoonInfo(podkey,params);
    }
}
