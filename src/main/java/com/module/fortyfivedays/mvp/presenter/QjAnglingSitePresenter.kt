/*
 * Presenter that fetches angling-site data for its view. It runs the model's request on the IO
 * scheduler and observes results on the Android main thread. Results reach the view only through
 * setAnglingSiteData: the bean on a successful response with data, and null for an unsuccessful
 * response, missing data or a stream error.
 */
package com.module.fortyfivedays.mvp.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.fishing.bean.QjAnglingSiteBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AnglingSite
import unnamed.AnglingSiteView
import unnamed.AppActivityManager
import unnamed.ImageLoader3

class QjAnglingSitePresenter @Inject constructor(model: AnglingSite, rootView: AnglingSiteView): BasePresenter<AnglingSite, AnglingSiteView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppActivityManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader3

    /**
     * mModel!! throws if the model is null. mRootView is used with ?. so results are dropped
     * silently when the view is gone.
     */
    fun getAnglingSiteData(keys: String, map: Map<String, String>) {
        mModel!!.getAnglingSiteData(keys, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<QjAnglingSiteBean>>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    // Calling super first lets RxErrorHandler process the error before the view is
                    // told there is no data.
                    super.onError(t)
                    mRootView?.setAnglingSiteData(null)
                }
                override fun onNext(response: BaseResponse<QjAnglingSiteBean>) {
                    // Both isSuccess and non-null data are required. For example, a successful
                    // response with null data still ends in setAnglingSiteData(null).
                    if (response.isSuccess) {
                        response.data?.let { // 有数据
                            mRootView?.setAnglingSiteData(it)
                        } ?: let {
                            mRootView?.setAnglingSiteData(null)
                        }
                    } else {
                        mRootView?.setAnglingSiteData(null)
                    }
                }
            })
    }
}
