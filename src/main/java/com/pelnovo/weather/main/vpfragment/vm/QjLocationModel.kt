/*
 * Drives a fragment's location setup and turns a device location into a followed city.
 * checkLocation looks at the permission state and at whether a city or a location already exists.
 * From that it either emits a LiveData trigger or queues a permission dialog through
 * TaskDialogManager. dealLocationSuccess stores the coordinates, then a coroutine sends them to
 * WeatherApi3, decodes and parses the reply into an area code, and builds an AttentionCityEntity
 * that observers receive through weatherData, where null means failure. Each output uses
 * postValue, so callers may run on any thread.
 */
package com.pelnovo.weather.main.vpfragment.vm

import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.comm.common_sdk.base.response.AreaCodeResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.app.QjMainApp
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import unnamed.AdLoadCallback
import unnamed.AppConfig2
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.AreaCache
import unnamed.CityLocationManager
import unnamed.DataCodec
import unnamed.DateUtils8
import unnamed.PermissionChecker
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.ShareStub
import unnamed.StringDecoder
import unnamed.TaskDialogManager
import unnamed.WeatherApi3
import unnamed.WeatherDataParser

class QjLocationModel(application: Application) : AndroidViewModel(application) {

    /**
     * Located city on success, or null when the area-code lookup fails.
     */
    var weatherData: MutableLiveData<AttentionCityEntity> = MutableLiveData()
    /**
     * selectData and locationData carry only an empty string, so observers react to the emission
     * itself rather than to its value.
     */
    var selectData: MutableLiveData<String> = MutableLiveData()
    var locationData: MutableLiveData<String> = MutableLiveData()
    var uiData: MutableLiveData<String> = MutableLiveData()
    /**
     * true lets the caller continue without starting location; false is posted only on the
     * no-permission, has-city path.
     */
    var skipLocationData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A stored time of 0 means nothing has been saved yet, so it returns true. Otherwise the
     * result comes from DateUtils8.isWithinDayRange, comparing the current time and the stored
     * time using the level from AppConfig2.
     */
    private fun checkIntervalDay(): Boolean{
        val timeL = PreferenceHelper.getPrefs().getLong(StringDecoder.a(byteArrayOf(), byteArrayOf()), 0)
        if (timeL == 0L){
            return true
        }
        val apiDelayLevel29 = AppConfig2.getApiDelayLevel29()
        return DateUtils8.isWithinDayRange(System.currentTimeMillis(), timeL, apiDelayLevel29)
    }

    /**
     * 解析地区码
     */
    private fun parseAreaCode(cityInfo: OsLocationCityInfo?, areaCodeResponse: AreaCodeResponse?) {
        // fetchAreaCode has already rejected a null city, so this guard only protects direct
        // callers.
        cityInfo ?: return
        val attentionCityEntity = AttentionCityEntity()
        if (null != areaCodeResponse) {
            attentionCityEntity.setAreaCode(areaCodeResponse.areaCode)
            attentionCityEntity.setParentAreaCode(areaCodeResponse.parentAreaCode)
            attentionCityEntity.setCityType(4)
        }
        attentionCityEntity.setInsertFrom(0)
        attentionCityEntity.setIsPosition(1)
        attentionCityEntity.setDistrict(cityInfo.getDistrict())
        attentionCityEntity.setCity(cityInfo.getCity())
        attentionCityEntity.setReset(cityInfo.isReset())
        attentionCityEntity.setCityName(cityInfo.getDistrict())
        // Uses the first non-empty of AOI name, POI name and street, e.g. an empty AOI name and a
        // POI name "Mall" give "Mall".
        attentionCityEntity.setDetailAddress(if (!TextUtils.isEmpty(cityInfo.getAoiName())) cityInfo.getAoiName() else if (!TextUtils.isEmpty(cityInfo.getPoiName())) cityInfo.getPoiName() else cityInfo.getStreet())
        ShareStub.reset()
        if (null != areaCodeResponse) {
            EventBus.getDefault().post(TsLocationCityChangeEvent(areaCodeResponse.areaCode, cityInfo.getCity()!!))
        }
        // The location manager gets the entity before the UI post below.
        CityLocationManager.getInstance().onLocationComplete(attentionCityEntity)
        //UI获取定位成功数据
        weatherData.postValue(attentionCityEntity)
    }

    private fun requestAreaCode(cityInfo: OsLocationCityInfo) {
        // viewModelScope cancels the lookup when this view model is cleared.
        viewModelScope.launch {
            try {
                fetchAreaCode(cityInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                weatherData.postValue(null)
            }
        }
    }

    private suspend fun fetchAreaCode(cityInfo: OsLocationCityInfo?) {
        try {
            val apiService = RetrofitHolder.getInstance().getRetrofit()!!.create(
                WeatherApi3::class.java
            )
            val response = apiService.fetchWeatherText(cityInfo?.getLongitude(), cityInfo?.getLatitude())
            if (response != null && !response.isSuccess()) throw Exception(StringDecoder.a(byteArrayOf(), byteArrayOf()))
            val responseContent = response?.getData()
            // TextUtils.isEmpty treats null as empty, so both a missing body and a blank body end
            // up in the catch below.
            if (cityInfo == null || TextUtils.isEmpty(responseContent)) throw Exception(StringDecoder.a(byteArrayOf(), byteArrayOf()))
            // The body is decoded by DataCodec first, then parsed with the application context.
            val jsonResult = DataCodec.decode(responseContent)
            val areaCodeResponse = WeatherDataParser.parseAreaCode(QjMainApp.getContext(), jsonResult)
            if (null == areaCodeResponse) throw Exception(StringDecoder.a(byteArrayOf(), byteArrayOf()))
            parseAreaCode(cityInfo, areaCodeResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            weatherData.postValue(null)
        }
    }

    /**
     * Of the three callbacks, only b acts: it posts a location trigger. Cancel and confirm do
     * nothing.
     */
    private fun showPermission3days() {
        TaskDialogManager.getInstance().updateTaskFive(object : AdLoadCallback {
            override fun clickCancel() {}
            override fun b(action: String) {
                locationData.postValue("")
            }
            override fun onConfirm(action: String) {}
        })
    }

    /**
     * uiData gets the status at once, while the dialog is built on the main thread. isNeedAdd
     * picks between adding a new fragment task and updating an existing one.
     */
    fun addAndShowPermissionDialog(
        fragment: Fragment,
        status: String,
        isNeedAdd: Boolean,
        isNeedSelectCity: Boolean = true) {
        uiData?.postValue(status)
        QjMainApp.runOnMainThread {
            val adLoadCallback = object : AdLoadCallback {
                override fun clickCancel() {
                    // The city-selection trigger fires on cancel only when isNeedSelectCity is
                    // true, its default.
                    if (isNeedSelectCity){
                        selectData?.postValue("")
                    }
                }
                override fun b(action: String) {
                    locationData?.postValue("")
                }
                override fun onConfirm(action: String) {
                    // Confirm sends the user to this app's system settings from the fragment's
                    // activity.
                    AppNavigator.openAppSettings(fragment.activity)
                }
            }
            if (isNeedAdd) {
                TaskDialogManager.getInstance().addFragmentTask(fragment, status, adLoadCallback)
            } else {
                TaskDialogManager.getInstance().updateFragmentTask(fragment, status, adLoadCallback)
            }
        }
    }


    /**
     * Decision table: with permission, a city and a location, it skips. With a city but no
     * location, it clears tasks 3 and 4 and shows the task-five dialog. With no city, it either
     * starts location or asks for a city, depending on checkIntervalDay. Without permission, it
     * removes task 5 first.
     */
    fun checkLocation(fragment: Fragment, hasCity: Boolean, hasLocation: Boolean) {
        if (PermissionChecker.getInstance().hasPermission(fragment, StringDecoder.a(byteArrayOf(), byteArrayOf()))) {
            //有定位权限
            if (hasCity) {
                //有添加过地址
                if (hasLocation) {
                    //定位成功了
                    skipLocationData.postValue(true)
                } else {
                    //定位失败了
                    TaskDialogManager.getInstance().removeTasks(3, 4)
                    showPermission3days()
                }
            } else {
                //没有添加过地址
                if (checkIntervalDay()) {
                    // Stamping the time here makes the next checkIntervalDay compare against this
                    // call.
                    PreferenceHelper.getPrefs().putLong(StringDecoder.a(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                    locationData.postValue("")
                    // The boolean is reset after the location trigger is posted.
                    PreferenceHelper.getPrefs().putBoolean(StringDecoder.a(byteArrayOf(), byteArrayOf()), false)
                } else {
                    selectData.postValue("")
                    skipLocationData.postValue(true)
                }
            }
        } else {
            //无定位权限
            TaskDialogManager.getInstance().removeTask(5)
            if (hasCity) {
                // Without permission but with a saved city, only a status is shown and
                // skipLocationData is false.
                uiData.postValue(StringDecoder.a(byteArrayOf(), byteArrayOf()))
                skipLocationData.postValue(false)
            } else {
                if (checkIntervalDay()) {
                    PreferenceHelper.getPrefs().putLong(StringDecoder.a(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                    // Both outcomes show the dialog with isNeedAdd false, so an existing fragment
                    // task is updated rather than a new one added.
                    val bool = PreferenceHelper.getPrefs().getBoolean(StringDecoder.a(byteArrayOf(), byteArrayOf()), false)
                    if (bool) {
                        addAndShowPermissionDialog(fragment, StringDecoder.a(byteArrayOf(), byteArrayOf()), false)
                    } else {
                        addAndShowPermissionDialog(fragment, StringDecoder.a(byteArrayOf(), byteArrayOf()), false)
                    }
                }else{
                    selectData.postValue("")
                    skipLocationData.postValue(true)
                }
            }
        }
    }

    /**
     * A null location is ignored: nothing is saved and nothing is posted.
     */
    fun dealLocationSuccess(locationCityInfo: OsLocationCityInfo?) {
        //定位成功，保存数据
        locationCityInfo?.let {
            //定位信息保存
            PreferenceHelper.getPrefs().putLong(StringDecoder.a(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
            AreaCache.writeValueSix(locationCityInfo.getLongitude())
            AreaCache.writeValueFive(locationCityInfo.getLatitude())
            AreaCache.writeValueOne(locationCityInfo.getAddress())
            AreaCache.writeValueFour(locationCityInfo.getDistrict())
            // The same coordinates are also written into the AppPreferences fields deviceId
            // (latitude) and token (longitude).
            AppPreferences.getInstance().deviceId = locationCityInfo.getLatitude()
            AppPreferences.getInstance().token = locationCityInfo.getLongitude()
            //获取地区码
            requestAreaCode(it)
        }
    }

    companion object{
        @JvmField
        val TAG = StringDecoder.a(byteArrayOf(), byteArrayOf())
    }
}
