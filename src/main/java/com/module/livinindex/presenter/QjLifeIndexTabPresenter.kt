/*
 * Presenter for the life index tab that loads index data through its model and hands it to the
 * view. The request from getLifeIndexListApi is subscribed on the io scheduler and observed on the
 * Android main thread, so the view callback runs on the UI thread. Failures go to the injected
 * RxErrorHandler through ErrorHandleSubscriber. Only successful responses that carry data reach
 * the view.
 */
package com.module.livinindex.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.livinindex.bean.LifeIndexRootBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import unnamed.AppActivityManager
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.ImageLoader3
import unnamed.LifeIndexTabContract
import unnamed.LifeIndexTabView

/**
 * @des  生活指数tag 获取指数数据
 */
class QjLifeIndexTabPresenter(model: LifeIndexTabContract, rootView: LifeIndexTabView) : BasePresenter<LifeIndexTabContract, LifeIndexTabView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader3

    @Inject
    lateinit var mAppManager: AppActivityManager

    /**
     * areaCode 联动地区码
     */
    fun getLifeIndexData(keys: String, areaCode: String, lat: String, lon: String) {
        // Each guard returns before any request is made, so a missing dependency produces no view
        // callback at all.
        if (mErrorHandler == null) return
        if (mRootView == null) return
        if (mModel == null) return

        // The safe calls mean a null Observable from the model silently skips the subscription.
        mModel!!.getLifeIndexListApi(keys, areaCode, lat, lon)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<LifeIndexRootBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<LifeIndexRootBean>) {
                    // A response not flagged successful, or a successful one with null data, is
                    // dropped without notifying the view.
                    if (t.isSuccess) {
                        t.data?.let {
                            mRootView?.getLifeIndexDataSuccess(it)
                        }
                    }
                }
            })
    }
}
