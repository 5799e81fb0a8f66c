/*
 * Feed item model built on CommItemBean. It carries general article fields, such as title,
 * summary, image URLs and source, next to fields for a Baidu SDK item: the raw IBasicCPUData, a
 * deep link and monitor URL lists for each reported action. isYidianInfo classifies an item by
 * info_source.
 */
package com.module.weathernews.bean

import android.text.TextUtils

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.comm.common_res.entity.CommItemBean

import unnamed.StringDecoder

class QjInfoItemBean : CommItemBean() {
    var pn: String? = null
    var summary: String? = null
    var url: String? = null
    var docid: String? = null
    var ctype: String? = null
    var image_url: String? = null
    var image_urls: List<String>? = null
    var template: String? = null
    var dtype: String? = null
    var source: String? = null
    var title: String? = null
    /**
     * A primitive Long, so it reads as 0 when never set, unlike the nullable fields.
     */
    var update_time: Long = 0
    var duration = 0

    /**
     * 以下是百度信息定义的数据类型
     */
    var actionUrl //点击的应用的下载地址
            : String? = null
    var info_source //新闻来源
            : String? = null
    /**
     * Holds the SDK object itself rather than values copied out of it.
     */
    var iBasicCPUData: IBasicCPUData? = null
    var stdMonitorUrls //采用标准动作上报
            : List<String>? = null
    var clickMonitorUrls //同时会用于应用打开的监测地址
            : List<String>? = null
    var cdMonitorUrls //点击下载应用
            : List<String>? = null
    var fidMonitorUrls //完成下载应用
            : List<String>? = null
    var alMonitorUrls //开始激活应用
            : List<String>? = null
    var alfMonitorUrls //完成激活应用
            : List<String>? = null
    var dislike_reasons: List<String>? = null
    var deepLinkUrl //点击的应用的deeplink地址
            : String? = null
    var see_nums = 0

    /**
     * Returns true only when info_source equals the decoded key. A null info_source gives false
     * unless the decoded key is also null.
     */
    fun isYidianInfo(): Boolean {
        return TextUtils.equals(info_source, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Always returns 0, so every instance reports the same view type whatever its fields hold.
     */
    override fun getViewType(): Int {
        return 0
    }

}
