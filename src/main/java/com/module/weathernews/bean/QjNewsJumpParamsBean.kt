/*
 * Mutable, Serializable set of parameters. @JvmField makes each property a plain public field for
 * Java callers, with no getters or setters.
 */
package com.module.weathernews.bean

import androidx.lifecycle.Lifecycle
import java.io.Serializable

/**
 * 打开资讯频道页的参数
 */
class QjNewsJumpParamsBean : Serializable {
    @JvmField
    var channelID: String? = null
    @JvmField
    var channelName: String? = null
    @JvmField
    var currentPageId: String? = null
    @JvmField
    var infoType: String? = null
    @JvmField
    var source: String? = null
    @JvmField
    var currentNewsFlag: String? = null
    @JvmField
    var isFirstShowRemind = false
    @JvmField
    var isWeatherHot = false
    @JvmField
    var disableRefresh = false
    @JvmField
    @Transient
    var mLifecycle: Lifecycle? = null
}
