/*
 * Presenter for the 45-day weather screen. getWeather45Days runs the model's weather request on
 * the IO scheduler and switches to the main thread. It then calls setWeatherData with the response
 * data or, when the response is not successful, setNoWeatherData.
 */
package com.module.fortyfivedays.mvp.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AppActivityManager
import unnamed.ImageLoader3
import unnamed.MainModelContract
import unnamed.MainView

class QjMainPresenter @Inject constructor(model: MainModelContract, rootView: MainView) : BasePresenter<MainModelContract, MainView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppActivityManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader3

    fun getWeather45Days() {
        mModel!!.getWeatherData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<QjD45AllWeather>>(mErrorHandler) {
                override fun onNext(response: BaseResponse<QjD45AllWeather>) {
                    if (response.isSuccess) { // 请求成功
                        // Data is forwarded without a null check, so null handling is left to
                        // setWeatherData.
                        mRootView?.setWeatherData(response.data)
                    } else { // 请求失败
                        mRootView?.setNoWeatherData()
                    }
                }
            })
    }
}
