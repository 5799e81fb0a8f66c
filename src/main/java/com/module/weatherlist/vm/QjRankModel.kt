/*
 * Holds the temperature and air quality rankings as LiveData and starts their requests in
 * viewModelScope, so a pending request is cancelled when the view model is cleared. Each request
 * object writes its result into this model directly. Any exception is turned into a null value,
 * the same signal the requests use for a missing payload.
 */
package com.module.weatherlist.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.module.weatherlist.bean.QjRankEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.StringDecoder

class QjRankModel(application: Application) : AndroidViewModel(application) {
    //温度排行榜数据
    var tempRankData = MutableLiveData<QjRankEntity>()

    //空气质量排行榜数据
    var aqiRankData = MutableLiveData<QjRankEntity>()

    private val mGson = Gson()
    private val parseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun requestAqiRank(lat: String, lon: String) {
        // Each call launches a separate coroutine, so repeated calls run in parallel, and the last
        // one to finish sets the value.
        viewModelScope.launch {
            try {
                coroutineScope {
                    AqiRankRequest(lat, lon, this@QjRankModel)
                }
            } catch (e: java.lang.Exception) {
                //数据为空显示异常布局
                aqiRankData.value = null
                e.printStackTrace()
            }
        }
    }

    /**
     * Here lon is an Int, while requestAqiRank takes a String; each is passed through unchanged to
     * its API call.
     */
    fun requestTempRank(lat: String, lon: Int) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    TempRankRequest(lat, lon, this@QjRankModel)
                }
            } catch (e: java.lang.Exception) {
                //数据为空显示异常布局
                tempRankData.value = null
                e.printStackTrace()
            }
        }
    }

}
