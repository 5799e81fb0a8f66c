/*
 * Success delivers a non-null Kotlin list; failure carries no reason.
 */
package unnamed

import com.service.panorama.pojo.QjBaiduPoiPojo

/**
 * 周边景点（POI）请求的回调
 */
interface FetchCallback {
    fun success(dataList: List<QjBaiduPoiPojo>)

    fun fail()
}
