/*
 * A parcelable panorama record of direction, info text and PID. It converts into a QjBaiduPoiPojo
 * that is flagged as album data.
 */
package com.service.panorama.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.StringDecoder

/**
 * 全景
 */
@Parcelize
data class PanoramaPojo(var Dir: Double = 0.0,
                        //方向
                        var Info: String? = null,
                        var PID: String? = null
) : Parcelable {
    /**
     * 将全景图实体转换为 QjBaiduPoiPojo
     */
    fun panoramaPojoToBaiduPoiPojo(): QjBaiduPoiPojo = QjBaiduPoiPojo().also { qjBaiduPoiPojo ->
        qjBaiduPoiPojo.heading = Dir
        qjBaiduPoiPojo.scenicName = Info
        qjBaiduPoiPojo.pid = PID
        // img is built by placing PID between two decoded strings.
        qjBaiduPoiPojo.img = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PID + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        qjBaiduPoiPojo.albumData = true
    }
}
