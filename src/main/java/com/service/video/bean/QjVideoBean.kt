/*
 * Gson-mapped video item whose annotated fields take the JSON keys of the same name, plus local
 * flags for list state. The empty primary constructor lets Gson run the field initializers, so
 * hasPreview and hasNext start true even when JSON omits them. The derived getters compare
 * property against decoded strings to pick display text and the time-of-day category.
 */
package com.service.video.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import unnamed.StringDecoder

class QjVideoBean() {

    @SerializedName(value = "id")
    var id: String? = null

    @SerializedName(value = "description")
    var description: String? = null

    @SerializedName(value = "duration")
    var duration: String? = null

    @SerializedName(value = "mediaName")
    var mediaName: String? = null

    @SerializedName(value = "pageView")
    var pageView: String? = null

    @SerializedName(value = "publishTime")
    var publishTime: String? = null

    @SerializedName(value = "subTitle")
    var subTitle: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "videoCover")
    var videoCover: String? = null

    @SerializedName(value = "videoIcon")
    var videoIcon: String? = null

    @SerializedName(value = "videoUrl")
    var videoUrl: VideoUrlEntity? = null

    @SerializedName(value = "property")
    var property: String? = null

    /**
     * List state: selected starts false, and isAwait and videoCoverId also start at their defaults
     * until a caller sets them.
     */
    var selected: Boolean = false

    var hasPreview: Boolean = true
    var hasNext: Boolean = true

    var isAwait: Boolean = false

    var videoCoverId: Int = 0

    /**
     * When property equals the decoded key, this joins publishTime, subTitle and title; otherwise
     * it joins publishTime and title. Kotlin's nullable String plus turns null parts into "null",
     * so a publishTime of "08:00" with a null title gives "08:00null".
     */
    val adDesc: String
        get() {
            return if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == property) {
                publishTime + subTitle + "" + title
            } else {
                publishTime + title
            }
        }

    /**
     * Returns subTitle, which may be null, when property matches the decoded key; otherwise it
     * returns a decoded string.
     */
    val ctlDesc: String?
        get() {
            return if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == property) {
                subTitle
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    /**
     * Null when pageView is null; otherwise it is pageView followed by a decoded suffix, so "120"
     * becomes "120" plus that suffix.
     */
    fun getPlayCount(): String? {
        return pageView?.let {
            "$it${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
    }

    /**
     * These three checks differ only in the decoded string compared; TextUtils.equals accepts a
     * null property without throwing.
     */
    fun isMorningVideo(): Boolean {
        return TextUtils.equals(property, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isMiddayVideo(): Boolean {
        return TextUtils.equals(property, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isNightVideo(): Boolean {
        return TextUtils.equals(property, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Nested Gson object read from the videoUrl key, holding two nullable string variants.
     */
    class VideoUrlEntity {
        @SerializedName(value = "smooth")
        var smooth: String? = null

        @SerializedName(value = "perfectPictureHD")
        var perfectPictureHD: String? = null

    }

}
