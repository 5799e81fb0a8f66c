/*
 * Converts an ad statistics bean into a flat HashMap of page fields and ad fields for tracking,
 * with each map key produced by StringDecoder at call time. All members sit in a companion object,
 * so callers reach them through the class name; only the ad event methods carry JvmStatic for Java
 * callers.
 */
package com.component.statistic.base

import android.text.TextUtils
import com.comm.ads.callback.bean.OsAdStatisticBean
import com.google.gson.Gson
import unnamed.StringDecoder
import java.util.HashMap

class QjAdStatistic {
    companion object {
        /**
         * Decoded once when the companion is initialized, and exposed to Java as a static field
         * through JvmField.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val gson = Gson()

        /**
         * 广告埋点基础数据转Map(用于广告基础数据的统计)
         */
        fun getAdMapFromBean(dataBean: OsAdStatisticBean?): HashMap<String, Any>? {
            // A null bean returns null rather than an empty map, so callers must check the result.
            if (dataBean == null) {
                return null
            }
            // TextUtils.isEmpty treats null and an empty string alike, so the title entry always
            // holds a non-null String, even when the bean has no page title.
            val title = if (!TextUtils.isEmpty(dataBean.pageTitle)) dataBean.pageTitle else ""
            // A new map is built on every call, so a caller may change it without affecting other
            // callers.
            val map = HashMap<String, Any>()
            //网页
            //网页ID
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.pageId
            //网页名称
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = title
            //网页标签,不传
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""

            //广告专用
            //广告ID
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adId
            //广告名称
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adName
            //广告会话ID
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adSessionId
            //广告类型
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adType
            //广告的内容类型
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adContentType
            //广告请求类型
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adRequestType
            //广告排名
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adRank
            //广告标题
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adTitle
            //广告代理商
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adAgency
            //广告请求结果
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.requestResult
            //广告链接
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.url
            //广告点击类型
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dataBean.adClickType
            // HashMap iteration does not follow the order of the puts above, so readers of the map
            // must look values up by key.
            return map
        }

        @JvmStatic
        fun adClick(dataBean: OsAdStatisticBean?) {
        }

        @JvmStatic
        fun adRequest(dataBean: OsAdStatisticBean?) {
        }

        @JvmStatic
        fun adRequestResult(dataBean: OsAdStatisticBean?) {
        }

        @JvmStatic
        fun adShow(dataBean: OsAdStatisticBean?) {
        }
    }
}
