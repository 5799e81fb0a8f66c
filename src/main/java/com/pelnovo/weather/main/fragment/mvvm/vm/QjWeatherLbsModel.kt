/*
 * Turns a device location fix into the app's located city. dealLocationSuccess caches the
 * coordinates and address, then requests an area code for them on an IO thread. The reply is
 * checked on the main thread by AreaCodeSubscriber or AreaCodeCallbackSubscriber, which call back
 * into parseAreaCode. parseAreaCode builds an AttentionCityEntity, reports it, posts a
 * location-change event and publishes the entity through locationSuccessData; failures go to
 * locationFailureData or to the caller's LocationCityCallback. The public requestAreaCode overload
 * with a callback is a second entry point and skips the caching.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.comm.common_sdk.base.response.AreaCodeResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.dbcitys.entity.AttentionCityEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.simple.eventbus.EventBus

import unnamed.AppPreferences
import unnamed.AreaCache
import unnamed.CityLocationManager
import unnamed.ErrorHandlerFactory
import unnamed.LocationCityCallback
import unnamed.Logger
import unnamed.NewsServerClient
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.ShareStub
import unnamed.StringDecoder
import unnamed.WeatherApi

class QjWeatherLbsModel(application: Application) : AndroidViewModel(application) {

    /**
     * parseAreaCode sets this on the main thread with the finished city entity.
     */
    var locationSuccessData: MutableLiveData<AttentionCityEntity> = MutableLiveData()

    /**
     * AreaCodeSubscriber posts null here on any failure; the value carries no message.
     */
    var locationFailureData: MutableLiveData<String> = MutableLiveData()


    /**
     * Only the callback overload of requestAreaCode calls this. A null activity returns without
     * calling the callback. A null locationCityInfo throws at the !! below, and that overload
     * catches it.
     */
    protected fun requestAreaCodeData(
        activity: Activity?,
        locationCityInfo: OsLocationCityInfo?,
        locationCityCallback: LocationCityCallback?
    ) {
        if (activity == null) {
            return
        }
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val longitude = locationCityInfo!!.longitude
        val latitude = locationCityInfo.latitude
        val weatherApi =
            RetrofitHolder.getInstance().retrofit!!.create(
                WeatherApi::class.java
            )
        // The request runs on an IO thread, retries once after a one-second delay and delivers on
        // the main thread, where parseAreaCode later sets LiveData.
        weatherApi.getAreaCode(longitude, latitude)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(1, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AreaCodeCallbackSubscriber(
                    locationCityInfo,
                    this,
                    locationCityCallback,
                    ErrorHandlerFactory(activity).create()
                )
            )
    }

    /**
     * 处理定位成功数据
     */
    fun dealLocationSuccess(
        activity: Activity?,
        locationCityInfo: OsLocationCityInfo?
    ) {
        if (activity == null || locationCityInfo == null) {
            return
        }
        // The time, coordinates, address and district are cached before the network call, so they
        // stay even if the area-code request fails.
        PreferenceHelper.getInstance().putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis());
        AreaCache.writeValueFive(locationCityInfo.getLatitude())
        AreaCache.writeValueSix(locationCityInfo.getLongitude())
        AreaCache.writeValueOne(locationCityInfo.getAddress())
        AreaCache.writeValueFour(locationCityInfo.getDistrict())
        AppPreferences.getInstance().deviceId = locationCityInfo.getLatitude()
        AppPreferences.getInstance().token = locationCityInfo.getLongitude()

        // This resolves to the private two-argument overload, whose reply AreaCodeSubscriber
        // handles.
        requestAreaCode(activity, locationCityInfo);
    }

    /**
     * 根据经纬度请求areaCode
     */
    private fun requestAreaCode(
        activity: Activity?,
        locationCityInfo: OsLocationCityInfo?
    ) {
        if (activity == null) {
            return
        }
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // On this path dealLocationSuccess has already rejected a null locationCityInfo, so the !!
        // holds.
        val longitude = locationCityInfo!!.getLongitude()
        val latitude = locationCityInfo.getLatitude()

        val weatherApi =
            RetrofitHolder.getInstance().retrofit!!.create(
                WeatherApi::class.java
            )
        weatherApi.getAreaCode(longitude, latitude)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(1, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AreaCodeSubscriber(
                    locationCityInfo, this,
                    ErrorHandlerFactory(activity).create()
                )
            )
    }


    /**
     * 数据解析AreaCode
     */
    fun parseAreaCode(
        locationCityInfo: OsLocationCityInfo?,
        areaCodeResponse: AreaCodeResponse?
    ) {
        // Without a location nothing is reported and neither LiveData fires.
        if (locationCityInfo == null) {
            return
        }

        NewsServerClient.getInstance()
            .reportTriple(locationCityInfo.getProvince(), locationCityInfo.getCity(), locationCityInfo.getDistrict())
        val attentionCityEntity = AttentionCityEntity()
        // A null response still produces a located entity, just without area codes, city type or
        // the pair report.
        if (areaCodeResponse != null) {
            attentionCityEntity.setAreaCode(areaCodeResponse.areaCode)
            attentionCityEntity.setParentAreaCode(areaCodeResponse.parentAreaCode)
            attentionCityEntity.setCityType(4)
            //上报区域码和父区域码
            NewsServerClient.getInstance()
                .reportPair(areaCodeResponse.areaCode, areaCodeResponse.parentAreaCode)
        }
        attentionCityEntity.setInsertFrom(0)
        attentionCityEntity.setIsPosition(1)
        attentionCityEntity.setDistrict(locationCityInfo.getDistrict())
        attentionCityEntity.setCity(locationCityInfo.getCity())
        attentionCityEntity.setCityName(locationCityInfo.getDistrict())
        // The detail address uses the AOI name first, then the POI name, then the street. For
        // example, an empty AOI name and the POI name "Park" give "Park".
        var detailAddress: String? = locationCityInfo.getStreet()
        if (!TextUtils.isEmpty(locationCityInfo.getAoiName())) {
            detailAddress = locationCityInfo.getAoiName()
        } else if (!TextUtils.isEmpty(locationCityInfo.getPoiName())) {
            detailAddress = locationCityInfo.getPoiName()
        }
        attentionCityEntity.setDetailAddress(detailAddress)
        CityLocationManager.getInstance().onLocationComplete(attentionCityEntity)
        ShareStub.reset()
        // This stores the entity's area code, which is not set here when areaCodeResponse was
        // null.
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), attentionCityEntity.getAreaCode()
        )
        //通知一次位置信息变化
        if (areaCodeResponse != null) {
            // getCity()!! throws on a null city. Either subscriber catches that as a failure, so
            // locationSuccessData is not set.
            EventBus.getDefault().post(
                TsLocationCityChangeEvent(areaCodeResponse.areaCode, locationCityInfo.getCity()!!),
            )
        }
        // This is set last, so observers get the entity only after it has been registered,
        // reported and saved.
        locationSuccessData?.setValue(attentionCityEntity)
    }





    /**
     * The try catches exceptions thrown while building and subscribing the request, such as the
     * null-location !!. Network errors do not reach it; they arrive at the subscriber's onError.
     */
    fun requestAreaCode(
        activity: Activity?,
        locationCityInfo: OsLocationCityInfo?,
        locationCityCallback: LocationCityCallback?
    ) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    requestAreaCodeData(activity, locationCityInfo, locationCityCallback)
                }
            } catch (e: Exception) {
                e.printStackTrace();

            }
        }

    }


}
