/*
 * Plain holder for one feedback submission: each field is a nullable String, null until the sender
 * sets it.
 */
package com.pelnovo.weather.business.feedback

/**
 * 视频/语音页的意见反馈：反馈内容，以及提交时带上的版本、机型、屏幕、品牌、地区和用户。
 */
class QjFeedBackBean {
    var appVersion: String? = null
    var model: String? = null
    var screenSize: String? = null
    var brand: String? = null
    var areaCode: String? = null
    var userId: String? = null
    var content: String? = null
}
