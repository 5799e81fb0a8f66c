/*
 * Builds the item list for the video feed on an IO coroutine and publishes it through responseData
 * on the main thread. parseData fixes the order: an optional view-type-4 item and third ad, the
 * weather video item if present, the top ad, the agriculture item, the second ad and an optional
 * news item. The two AppConfig2 checks decide the optional entries.
 */
package com.module.video.vm

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.module.video.core.bean.QjNewsItemBean
import com.module.video.core.bean.QjVideoAgItemBean
import com.module.video.core.bean.QjVideoWeatherItemBean
import com.service.video.bean.QjVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig2
import unnamed.StringDecoder

class QjVideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each list built by parseData replaces the previous value rather than being appended to it.
     */
    var responseData = MutableLiveData<List<CommItemBean>>()
    fun requestData(activity: Activity?) {

    }

    private fun parseData(activity: Activity?, data: QjVideoData?) {
        // The list is assembled on Dispatchers.IO, but LiveData.value may only be set on the main
        // thread, hence the withContext switch at the end.
        viewModelScope.launch(Dispatchers.IO, block = {

            val dataList = ArrayList<CommItemBean>()
            val topAdList = CommItemADBean(StringDecoder.a(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FIRST)
            val weatherAdList = CommItemADBean(StringDecoder.a(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_SECOND)
            val weatherAdList2 = CommItemADBean(StringDecoder.a(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_THIRD)
            //视频气象
            val videoWeather = QjVideoWeatherItemBean().apply {
                // If data or weatherVideo is null, the item keeps its default data and is left out
                // of the list further down.
                data?.weatherVideo?.let {
                    this.data = it
                }
            }
            val adFeed = QjVideoAgItemBean().apply {
                // Unlike the weather item, this one is added even when no agriculture data
                // arrived.
                data?.agriculture?.let {
                    this.data = it
                }
            }
            if (AppConfig2.isAo3dmEnabled()) {
                // 视图类型为 4 的条目
                dataList.add(object : CommItemBean() {
                    override fun getViewType(): Int {
                        return 4
                    }
                })
                dataList.add(weatherAdList2)
            }
            if (data?.weatherVideo != null) {
                dataList.add(videoWeather)
            }
            dataList.add(topAdList)
            dataList.add(adFeed)
            dataList.add(weatherAdList)
            if (AppConfig2.isAovEnabled()) {
                //插入新闻
                dataList.add(QjNewsItemBean())
            }
            withContext(Dispatchers.Main, {
                // For example, with both flags on and a weather video present the list holds seven
                // items; with both flags off and no weather video it holds three: top ad,
                // agriculture item, second ad.
                responseData.value = dataList
            })
        })

    }
}
