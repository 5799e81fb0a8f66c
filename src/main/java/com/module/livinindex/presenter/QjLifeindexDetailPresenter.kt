/*
 * Presenter for the life index detail screen. It fetches detail data for an area code and a living
 * code and reports success or error to the view. It also exposes the same stored-timestamp lookup
 * as the fragment presenter. The request is subscribed on the io scheduler and observed on the
 * main thread, so view callbacks run on the UI thread.
 */
package com.module.livinindex.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.livinindex.bean.LifeIndexDetailBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import unnamed.AppActivityManager
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.ImageLoader3
import unnamed.LifeIndexApi
import unnamed.LifeIndexDetailContract
import unnamed.LifeIndexDetailView
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder

/**
 * @des 生活指数详情获取
 */
class QjLifeindexDetailPresenter(model: LifeIndexDetailContract, rootView: LifeIndexDetailView) : BasePresenter<LifeIndexDetailContract, LifeIndexDetailView>(
    model,
    rootView
) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader3

    @Inject
    lateinit var mAppManager: AppActivityManager

    /**
     * areaCode  联动地区
     */
    fun getLifeIndexDetailData(areaCode: String, livingCode: String) {
        if (mErrorHandler == null) return
        if (mRootView == null) return
        if (mModel == null) return
        // The LifeIndexApi service is built directly from the shared Retrofit instance rather than
        // through mModel. The !! throws NullPointerException if getRetrofit returns null.
        RetrofitHolder.getInstance().getRetrofit()!!.create<LifeIndexApi>(LifeIndexApi::class.java)
            .getLifeIndexDetail(areaCode, livingCode)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<LifeIndexDetailBean>>(mErrorHandler) {

                // A response not flagged successful calls the error callback. A successful one
                // with null data calls neither callback, so the view may keep waiting.
                override fun onNext(t: BaseResponse<LifeIndexDetailBean>) {
                    if (t.isSuccess) {
                        t.data?.let {
                            mRootView?.getLifeIndexDetailSuccess(it)
                        }
                    } else {
                        mRootView?.getLifeIndexDetailError()
                    }
                }

                // super.onError is not called, so failures go only to the view's error callback
                // and skip the base subscriber's own handling.
                override fun onError(t: Throwable) {
                    mRootView?.getLifeIndexDetailError()
                }
            })
    }

    /**
     * @return 当前时间戳
     */
    val systemServiceTimeLong: Long
        get() {
            // -1 is the getLong default and marks a missing entry. In that case the current device
            // time in epoch milliseconds is returned instead.
            var timeLong =
                PreferenceHelper.getInstance().getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1L)
            if (timeLong == -1L) {
                timeLong = System.currentTimeMillis()
            }
            return timeLong

        }

}
