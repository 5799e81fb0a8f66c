/*
 * Mutable holder of four tab strings, all starting null.
 */
package com.module.weathernews.bean

/**
 * 接口下发的资讯频道 tab
 */
class QjNewsTabChannelBean {
    var tabName: String? = null
    var tabCode: String? = null
    var source: String? = null
    var description: String? = null
}
