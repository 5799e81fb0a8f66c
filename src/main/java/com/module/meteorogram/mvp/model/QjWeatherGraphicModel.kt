/*
 * Fetches weather data and graphic shower images through Retrofit services obtained from the
 * repository manager, returning each as an RxJava Observable. Neither request reads the Gson or
 * Application fields, which onDestroy clears.
 */
package com.module.meteorogram.mvp.model

import android.app.Application

import com.comm.common_res.entity.weather.WeatherBean
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.meteorogram.mvp.entity.QjGraphicEntity

import io.reactivex.Observable

import unnamed.GraphicApi
import unnamed.RepositoryManager
import unnamed.StringDecoder
import unnamed.WeatherModel

class QjWeatherGraphicModel : BaseModel, WeatherModel {

    @JvmField
    var mGson : Gson? = null
    @JvmField
    var mApplication : Application? = null

    constructor(repositoryManager : RepositoryManager) : super(repositoryManager)

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * Adds a fixed decoded extra parameter to every weather request; obtainRetrofitService is
     * called on each request instead of holding the service here.
     */
    override fun requestWaterForM(areaCode: String?, longitude: String?, latitude: String?, isGps: Int): Observable<BaseResponse<WeatherBean?>> {
        val extraParam = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return mRepositoryManager.obtainRetrofitService(GraphicApi::class.java).requestWeatherData(
        areaCode, longitude, latitude, isGps, extraParam)
    }

    /**
     * The key and the query map go to the service exactly as given, with no checks here.
     */
    override fun requestGraphicShowerImages(key: String?, map: MutableMap<String, String>): Observable<BaseResponse<QjGraphicEntity>> {
        return mRepositoryManager.obtainRetrofitService(GraphicApi::class.java).requestGraphicShowerImages(key, map)
    }
}
