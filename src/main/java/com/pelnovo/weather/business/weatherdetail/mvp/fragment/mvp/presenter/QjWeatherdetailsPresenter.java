/*
 * Runs two requests for the weather detail screen. The first loads a floating ad through the ad
 * service manager and shows or hides it through the sliding frame controller. The second fetches
 * the 24-hour forecast from the model on an IO thread, delivers it on the main thread tied to the
 * view's lifecycle, and passes the list or null to the view's show24HourData. The public helper
 * fields are assigned from outside this class and are cleared in onDestroy, and the forecast
 * subscriber is built with mErrorHandler at request time.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.mvp.BasePresenter;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AdListener2;
import unnamed.AdServiceManager3;
import unnamed.AppActivityManager;
import unnamed.HourlyForecastService;
import unnamed.HourlyWeatherView;
import unnamed.ImageLoader3;
import unnamed.Logger;
import unnamed.NumberUtils;
import unnamed.RxLifecycleUtils;
import unnamed.SlidingFrameController;
import unnamed.StringDecoder;

public class QjWeatherdetailsPresenter extends BasePresenter<HourlyForecastService, HourlyWeatherView> {
    /**
     * None of these four fields is set in this class; each is set to null by onDestroy.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    public QjWeatherdetailsPresenter(HourlyForecastService model, HourlyWeatherView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped so the presenter no longer
        // holds the application or its helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求悬浮窗广告
     */
    public void requestFloatPushAd(Activity activity, SlidingFrameController controller, FrameLayout container) {
        // The parameters carry the calling activity and an ad position key, and every outcome
        // arrives through the listener callbacks below.
        AdServiceManager3.getInstance().requestAd(
                new OsAdRequestParams().setActivity(activity).setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}))
                , new AdListener2() {
                    @Override
                    public void onAdSuccess(OsAdCommModel model) {
                        // The container is only checked here, not used; the ad view goes to the
                        // controller, so a null container, model or ad view means nothing is
                        // shown.
                        if (container == null || model == null || model.getAdView() == null) {
                            return;
                        }
                        controller.showView(model.getAdView());
                        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdError(OsAdCommModel model, int errorCode, String errorMsg) {
                        // An error and a close both hide the sliding frame at once, and each is
                        // guarded against a null controller.
                        if (controller != null) {
                            controller.hideImmediately();
                        }
                    }

                    @Override
                    public void onAdClicked(OsAdCommModel model) {

                    }

                    @Override
                    public void onAdClose(OsAdCommModel model) {
                        if (controller != null) {
                            controller.hideImmediately();
                        }
                    }

                    @Override
                    public void onAdExposed(OsAdCommModel model) {

                    }

                }
        );
    }

    /**
     * 请求24小时数据
     */
    public void requestOneDay24HourData(String cityId, String latitude, boolean useTestData) {
        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + cityId);
        new Date().setTime(NumberUtils.parseLong(latitude));
        // The request runs on the IO scheduler, results come back on the main thread, and bindView
        // ties the subscription to the view's lifecycle.
        mModel.requestOneDay24HourData(cityId, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<QjHours72Bean.HoursEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error first, then the view gets null so it
                        // can show its no-data state.
                        super.onError(t);
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + t.getMessage());
                        mRootView.show24HourData(null);
                    }

                    @Override
                    public void onNext(BaseResponse<List<QjHours72Bean.HoursEntity>> baseResponse) {
                        // A response that is not successful also gives the view null, the same as
                        // a thrown error.
                        if (baseResponse.isSuccess()) {
                            List<QjHours72Bean.HoursEntity> hours24HourBeans = baseResponse.getData();
                            // A successful but null or empty list only logs and returns, so the
                            // view is not called and keeps what it showed before, unlike the
                            // failure paths.
                            if (hours24HourBeans == null || hours24HourBeans.isEmpty()) {
                                Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours24HourBeans.size());
                            mRootView.show24HourData(hours24HourBeans);
                        } else {
                            mRootView.show24HourData(null);
                        }
                    }
                });
    }

}
