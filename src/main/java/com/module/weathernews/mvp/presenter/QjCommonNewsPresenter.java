/*
 * Requests the hot-info list for one channel page through ChannelApi and hands the result to the
 * view. The request runs on the io scheduler, and its callbacks run on the Android main thread. On
 * success, ChannelConverter turns the response items into QjInfoItemBean entries before they are
 * delivered. A failed response or a stream error both end with a null list and
 * cancelLoading(false) on the view. mRootView and TAG come from the parent presenter, and every
 * view call is guarded against a null view.
 */
package com.module.weathernews.mvp.presenter;

import android.annotation.SuppressLint;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.weathernews.bean.QjHotInforItemBean;
import com.module.weathernews.bean.QjInfoItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import unnamed.ChannelApi;
import unnamed.ChannelConverter;
import unnamed.Logger;
import com.module.weathernews.mvp.model.QjNewsModel;
import unnamed.QjNewsView;
import unnamed.RetrofitHolder;
import unnamed.StringDecoder;

/**
 * 功能：其它标签频道资讯
 */
public class QjCommonNewsPresenter extends QjNewsPresenter {

    public QjCommonNewsPresenter(QjNewsModel model, QjNewsView rootView) {
        super(model, rootView);
    }

    /**
     * The subscription is not kept in a field, so nothing in this class disposes it; it ends when
     * the request completes or fails. The raw isShowCn is sent together with its mapped value
     * isShowCn1, so the API receives both.
     */
    @SuppressLint("CheckResult")
    public void requestHotInfoData(String countyCode, @NonNull final String channelNo, int page, @NonNull final int isShowCn, @NonNull int rt, String rd) {
        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isShowCn 为 1 时传 2，否则传 1
        int isShowCn1 = 2;
        if (isShowCn != 1) {
            isShowCn1 = 1;
        }

        // A new ChannelApi proxy is created from the shared Retrofit instance on every call rather
        // than being cached.
        ChannelApi mNewsService = RetrofitHolder.getInstance()
                .getRetrofit().create(ChannelApi.class);
        mNewsService.requestHotInfoList(countyCode, channelNo, page, isShowCn, rt, rd, isShowCn1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<BaseResponse<List<QjHotInforItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<QjHotInforItemBean>> infoList) {
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (infoList.isSuccess()) {
                            List<QjInfoItemBean> infoItemList = ChannelConverter.getInstance().convertHotItems(infoList.getData());
                            if (mRootView != null) {
                                // The empty string is passed as the first argument on both the
                                // success and failure paths, and loading is not cancelled on this
                                // success path, unlike the two failure paths below.
                                mRootView.getNewsList("", infoItemList);
                            }
                        } else if (mRootView != null) {
                            mRootView.getNewsList("", null);
                            mRootView.cancelLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + t.getMessage());
                        if (mRootView != null) {
                            mRootView.getNewsList("", null);
                            mRootView.cancelLoading(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }


}
