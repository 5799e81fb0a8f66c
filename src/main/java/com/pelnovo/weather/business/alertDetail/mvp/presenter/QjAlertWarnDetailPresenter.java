/*
 * Loads the weather combination for an area and passes its alert list to the detail view.
 * getWeatherGroup asks the model for the data, does the work on an IO thread and delivers results
 * on the main thread. The subscription is tied to the view's lifecycle, and errors go to the
 * shared error handler.
 */
package com.pelnovo.weather.business.alertDetail.mvp.presenter;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.mvp.BasePresenter;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;
import unnamed.RxLifecycleUtils;
import unnamed.StringDecoder;
import unnamed.WarnWeatherView;
import unnamed.WeatherGroupModel;

public class QjAlertWarnDetailPresenter extends BasePresenter<WeatherGroupModel, WarnWeatherView> {
    public AppActivityManager mAppManager;
    public Application mApplication;
    public RxErrorHandler mErrorHandler;
    public ImageLoader3 mImageLoader;

    public QjAlertWarnDetailPresenter(WeatherGroupModel model, WarnWeatherView rootView) {
        super(model, rootView);
    }

    /**
     * Only the area code varies per call, because the area name sent to the model is always the
     * same decoded string.
     */
    public void getWeatherGroup(String areaCode) {
        // subscribeOn moves the request to the IO scheduler and observeOn brings onNext back to
        // the main thread, where the view may be touched. The bindView transformer ends the
        // subscription with the view's lifecycle.
        mModel.getWeatherGroup(areaCode, StringDecoder.decode(new byte[]{}, new byte[]{})).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindView(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<QjWeatherCombinationBean>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse<QjWeatherCombinationBean> response) {
                // Starts null, so an unsuccessful response still reaches the view, as a null list.
                List<QjWarnWeatherPushEntity> alert = null;
                if (response.isSuccess()) {
                    QjWeatherCombinationBean data = response.getData();
                    // A successful response without data returns without calling the view at all,
                    // unlike the unsuccessful case, which passes null.
                    if (null == data) {
                        return;
                    }
                    List<QjWarnWeatherPushEntity> alerts = data.getAlert();
                    alert = alerts;
                }
                // Gets either whatever getAlert returned or null when the response was not
                // successful.
                mRootView.setAlertWarnCollection(alert);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the error handler and other references after base cleanup, so no subscriber
        // created later can use them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
