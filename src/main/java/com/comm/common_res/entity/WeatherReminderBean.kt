/*
 * Holds a weather reminder's keyword, keyword link, background link and description, all optional
 * and mutable, with a toString that labels each field.
 */
package com.comm.common_res.entity

import unnamed.StringDecoder

data class WeatherReminderBean(
    //关键词
    var keyWord: String? = null,
    //关键词url
    var keyWordUrl: String? = null,
    var backgroundUrl: String? = null,
    //描述信息
    var desc: String? = null
) {
    /**
     * Concatenation prints any null field as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + keyWord + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyWordUrl + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + backgroundUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + desc + ")"
    }
}
