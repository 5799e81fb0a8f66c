/*
 * Serializable model for a news list that pairs a loop time with a nullable list of DataBean
 * entries. Each entry holds a link, an id, a title and read, share and like counts, and maps its
 * tag to a display label.
 */
package com.module.weathernews.bean

import android.text.TextUtils

import java.io.Serializable

import unnamed.StringDecoder

class QjFlipperNewsEntity : Serializable {
    var loopTime = 0

    /**
     * url : ""
     * id : string
     * title : string
     * readNum : number
     * shareNum : number
     * zanNum : number
     */
    var list: List<DataBean>? = null

    class DataBean {
        var tag: String? = null
        var url: String? = null
        var id: String? = null
        var title: String? = null
        /**
         * The counts are nullable Longs, so a count absent from the data stays null rather than
         * becoming 0.
         */
        var readNum: Long? = null
        var shareNum: Long? = null
        var zanNum: Long? = null

        /**
         * 根据标签类型返回对应的标签名称
         */
        fun getTagName(): String? {
            // Tests tag against three decoded keys in order and returns the label paired with the
            // first match. TextUtils.equals is null-safe, so a null tag falls through to the
            // fallback unless a decoded key is also null.
            if (TextUtils.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else if (TextUtils.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else if (TextUtils.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Fallback label returned when tag matches none of the three keys.
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
