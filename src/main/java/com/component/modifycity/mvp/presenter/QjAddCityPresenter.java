/*
 * Presenter for the add-city screen, with two independent ways to search for a city that both end
 * in the view's setSearchCityDatas with the query text and a result list. requestGaoDeSearchCity
 * hands the query to a map search service fetched from ServiceLocator and forwards its callback
 * list unchanged. requestSearchCity asks the model for a response, decodes its data string with
 * DataCodec and parses it with Gson into SearchCityResponseEntity items. Every failure on that
 * second path gives the view a null list. The injected fields are cleared in onDestroy, which also
 * stops late results from reaching the view.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.comm.common_res.entity.SearchCityResponseEntity;
import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.service.gaodesearch.QjGaoDeSearchService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AppActivityManager;
import unnamed.DataCodec;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

public class QjAddCityPresenter extends BasePresenter<QjAddCityContract.Model, QjAddCityContract.View> {
    //高德地图搜索城市
    private final QjGaoDeSearchService gaoDeSearchService;
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public Application mApplication;

    public QjAddCityPresenter(QjAddCityContract.Model model, QjAddCityContract.View rootView) {
        super(model, rootView);
        // The lookup can yield null, so requestGaoDeSearchCity checks for it and then does nothing
        // at all, not even calling the view.
        gaoDeSearchService = ServiceLocator.getInstance().getService(QjGaoDeSearchService.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onNext tests mErrorHandler for null, so clearing it here makes any response that arrives
        // after destruction be dropped.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    //高德地图搜索城市
    public void requestGaoDeSearchCity(final @NonNull String city) {
        if (gaoDeSearchService == null) {
            return;
        }
        //高德搜索城市
        gaoDeSearchService.searchCity(city, list -> {
            if (mRootView != null) {
                mRootView.setSearchCityDatas(city, list);
            }
        });
    }

    /**
     * 请求搜索城市
     *
     * @param cityName 城市名称
     */
    public void requestSearchCity(final @NonNull String cityName) {
        Logger.i(TAG, TAG + StringDecoder.a(new byte[]{}, new byte[]{}));
        // The request runs on the IO scheduler and is observed on the Android main thread, so
        // every view call below happens on the UI thread.
        mModel.requestSearchCity(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the failure first, and then the view gets a null
                        // list for this query so it can show an empty state.
                        super.onError(t);
                        Logger.i(TAG, TAG + StringDecoder.a(new byte[]{}, new byte[]{}) + t.getMessage());
                        if (mRootView != null) {
                            mRootView.setSearchCityDatas(cityName, null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> responseBean) {
                        Logger.i(TAG, TAG + StringDecoder.a(new byte[]{}, new byte[]{}));
                        // If the presenter was destroyed or the view is gone, nothing is
                        // delivered, not even the null fallback.
                        if (mErrorHandler != null && mRootView != null) {
                            try {
                                if (responseBean != null && responseBean.isSuccess()) {
                                    String dataEncrypt = responseBean.getData();
                                    if (!TextUtils.isEmpty(dataEncrypt)) {
                                        // The payload is a coded string: it is decoded first and
                                        // only then parsed as a JSON array of city entities.
                                        String decryptStr = DataCodec.decode(dataEncrypt);
                                        List<SearchCityResponseEntity> gsonData = new Gson().fromJson(decryptStr, new TypeToken<List<SearchCityResponseEntity>>() {
                                        }.getType());
                                        if (mRootView != null) {
                                            mRootView.setSearchCityDatas(cityName, gsonData);
                                        }
                                        // Returning here skips the null fallback below. A failed
                                        // response, empty data, or an exception from decoding or
                                        // parsing all fall through to it.
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Logger.c(TAG, TAG + StringDecoder.a(new byte[]{}, new byte[]{}) + e.getMessage());
                                e.printStackTrace();
                            }
                            if (mRootView != null) {
                                mRootView.setSearchCityDatas(cityName, null);
                            }
                        }
                    }
                });
    }
}
