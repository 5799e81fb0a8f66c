/*
 * Model for the 45-day weather request. It builds the request path with StringDecoder and the
 * query parameters from the SessionParams singleton. It then asks the repository manager for a
 * WeatherApi service and returns its observable for the presenter to schedule and subscribe.
 */
package com.module.fortyfivedays.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.MainModelContract
import unnamed.RepositoryManager
import unnamed.SessionParams
import unnamed.StringDecoder
import unnamed.WeatherApi

class QjMainModel(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), MainModelContract {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getWeatherData(): Observable<BaseResponse<QjD45AllWeather>> {
        // The path and parameters are produced again on every call rather than cached, so each
        // request uses whatever buildParams returns at that moment.
        val path: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val parms: Map<String, String> = SessionParams.getInstance().buildParams()
        // The !! assertion throws if mRepositoryManager is null.
        return mRepositoryManager!!
                .obtainService(WeatherApi::class.java)
                .getWeatherData(path, parms)
    }

}
