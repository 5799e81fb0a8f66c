/*
 * Handles the reply to the area-code request that comes with a callback. It checks the response,
 * decodes and parses the payload into an AreaCodeResponse, and passes that to
 * QjWeatherLbsModel.parseAreaCode. It then caches the area code and reports the result through
 * LocationCityCallback.onFinish. Every failure path, whether a step in onNext throws or the stream
 * fails in onError, ends with onFinish(false) when a callback is present.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.text.TextUtils
import android.util.Log

import com.comm.common_sdk.base.response.AreaCodeResponse
import com.comm.common_sdk.base.response.BaseResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.pelnovo.weather.app.QjMainApp

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AreaCache
import unnamed.DataCodec
import unnamed.LocationCityCallback
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.WeatherDataParser

class AreaCodeCallbackSubscriber(
    private val mOSLocationCityInfo: OsLocationCityInfo?,
    private val mModel: QjWeatherLbsModel, locationCityCallback: LocationCityCallback?,

    errorHandler: RxErrorHandler
) : ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
    private val mLocationCityCallback: LocationCityCallback?
    init {
        mLocationCityCallback = locationCityCallback
    }

    /**
     * Each check throws, so one catch block handles every failure. True reaches the callback only
     * when parsing, parseAreaCode and the cache write all return without throwing; an exception
     * partway through parseAreaCode still gives false.
     */
    override fun onNext(baseResponse: BaseResponse<String>) {
        try {
            if (!baseResponse.isSuccess) {
                throw RuntimeException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val content: String? = baseResponse.data
            // A null location or an empty payload stops here, before any decoding, because
            // parseAreaCode needs the location to build the city entry.
            if (mOSLocationCityInfo == null || TextUtils.isEmpty(content)) {
                throw RuntimeException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val realData: String? = DataCodec.decode(content)
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val areaCodeResponse: AreaCodeResponse? = WeatherDataParser.parseAreaCode(
                QjMainApp.getContext(),
                realData
            )
            if (null == areaCodeResponse) {
                throw RuntimeException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            mModel.parseAreaCode(mOSLocationCityInfo, areaCodeResponse)
            // This runs after parseAreaCode, so the area code is cached only once the model has
            // taken the response.
            AreaCache.writeValueTwo(areaCodeResponse.areaCode)
            if (null != mLocationCityCallback) {
                mLocationCityCallback.onFinish(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (null != mLocationCityCallback) {
                mLocationCityCallback.onFinish(false)
            }
        }
    }

    /**
     * super.onError lets the RxErrorHandler handle the error first; this runs only after the
     * model's single retry has also failed.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t)
        if (null != mLocationCityCallback) {
            mLocationCityCallback.onFinish(false)
        }
    }
}
