/*
 * Bean holding an item's title, url and a space-separated icons string. getImageUrl takes the
 * first icon, and getBigImageUrl builds on it by swapping one decoded substring for another.
 */
package com.module.voicebroadcast.bean

import android.text.TextUtils
import unnamed.StringDecoder

data class QjInfoItemBean (
    var title : String? = null,
    val url : String? = null,
    var icons : String? = null
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                icons + ")"
    }

    fun getImageUrl(): String {
        if (null == icons) {
            return ""
        }
        // For "a.jpg b.jpg" the split gives two parts, so "a.jpg" is returned. A single URL, or an
        // empty string, gives one part, and icons comes back unchanged.
        val imgList = icons!!.split(" ")
        return if (imgList.size > 1) {
            imgList[0] // 取第一张图片
        } else {
            icons!!
        }
    }

    fun getBigImageUrl(): String {
        val cImageUrl = getImageUrl()
        // An empty URL skips the replacement and is returned as it is.
        if (!TextUtils.isEmpty(cImageUrl)) {
            if (cImageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return cImageUrl.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
        return cImageUrl
    }
}
