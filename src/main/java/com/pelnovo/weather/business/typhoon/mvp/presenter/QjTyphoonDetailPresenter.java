/*
 * Presenter for the typhoon detail screen, with two independent requests whose results go to the
 * view. requestFlipperNews loads news through a NewsService created from RetrofitHolder, turns
 * each item into a ConfigResponse entry and hands the whole response to the view.
 * requestTyphoonInfos gets typhoon data from the model, decodes and parses the encoded payload,
 * and passes the resulting list to the view. Only the typhoon request is bound to the view
 * lifecycle through RxLifecycleUtils.
 */
package com.pelnovo.weather.business.typhoon.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.mvp.BasePresenter;
import com.pelnovo.weather.business.typhoon.mvp.entity.QjAskNewsBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonEntityNew;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AppActivityManager;
import unnamed.ConfigResponse;
import unnamed.ImageLoader3;
import unnamed.NewsService;
import unnamed.SchedulerTransformers;
import unnamed.RetrofitHolder;
import unnamed.RxLifecycleUtils;
import unnamed.SessionParams;
import unnamed.StringDecoder;
import unnamed.DataCodec;
import unnamed.TyphoonService;
import unnamed.WeatherDataParser;
import unnamed.WeatherNewsView;

public class QjTyphoonDetailPresenter extends BasePresenter<TyphoonService, WeatherNewsView> {
    /**
     * Helper fields. onDestroy sets all four to null. mErrorHandler is given to the typhoon
     * request's subscriber.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    public QjTyphoonDetailPresenter(TyphoonService model, WeatherNewsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests num news items for categoryId, with the first two query arguments fixed at an empty
     * string and 1. Threading is set by ioToMainTransformer, and nothing ties this subscription to
     * the view lifecycle.
     */
    public void requestFlipperNews(int categoryId, int num) {
        RetrofitHolder.getInstance().getRetrofit().create(NewsService.class)
                .getNewsList("",1,categoryId, num)
                .compose(SchedulerTransformers.ioToMainTransformer())
                .subscribeWith(new ResourceSubscriber<BaseResponse<List<QjAskNewsBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<QjAskNewsBean>> mListBaseResponse) {
                        Log.d(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                        ConfigResponse configResponse = new ConfigResponse();
                        List<QjAskNewsBean> list = mListBaseResponse.getData();
                        List<ConfigResponse.Item> dates = new ArrayList<>();
                        // On an empty list it returns before touching the view, so the view keeps
                        // whatever it showed last.
                        if (list.isEmpty()){
                            return;
                        }
                        // Status is set to 3 only when at least one item exists.
                        configResponse.status = 3;
                        for (QjAskNewsBean bean :
                                list) {
                            // Title and url are copied only when non-empty, otherwise the Item
                            // keeps its defaults. The counters go into differently named slots:
                            // getReadNum into updateTime, getShareNum into startTime and getZanNum
                            // into endTime.
                            ConfigResponse.Item item = new ConfigResponse.Item();
                            if (!TextUtils.isEmpty(bean.getTitle())) item.title = bean.getTitle();
                            if (!TextUtils.isEmpty(bean.getUrl())) item.url = bean.getUrl();
                            item.type = bean.getChannel();
                            item.updateTime = bean.getReadNum();
                            item.startTime = bean.getShareNum();
                            item.endTime = bean.getZanNum();
                            item.id = bean.getId();
                            dates.add(item);
                        }
                        configResponse.items = dates;
                        // The view may have been detached before the response arrived, which is
                        // why this null check is needed.
                        if(mRootView!=null) {
                            mRootView.showFlipperNews(configResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the session parameter map and calls the model with a decoded key. The call runs on
     * the IO scheduler, results are delivered on the Android main thread, and the subscription
     * ends with the view's lifecycle. Errors go through ErrorHandleSubscriber to mErrorHandler.
     */
    public void requestTyphoonInfos(){
        Map<String, String> map = SessionParams.Companion.getInstance().buildParams();
        mModel.requestTyphoonInfo(StringDecoder.decode(new byte[]{},new byte[]{}),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QjTyphoonEntityNew>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QjTyphoonEntityNew> mListBaseResponse) {
                        // Only successful responses are handled. typhoon_v3 is decoded by
                        // DataCodec, the decoded text is parsed into a list of QjTyphoonSingleNew,
                        // and that list goes to the view. An unsuccessful response reaches no view
                        // method.
                        if (mListBaseResponse.isSuccess()) {
                            ArrayList<QjTyphoonSingleNew> result = WeatherDataParser.parseTyphoonList(
                                    DataCodec.decode(mListBaseResponse.getData().typhoon_v3));
                            mRootView.getTyphoonInfo(result);
                        }
                    }
                });
    }
}
