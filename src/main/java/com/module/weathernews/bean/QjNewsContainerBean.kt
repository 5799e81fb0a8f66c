/*
 * Mutable holder that pairs a newsType number with two news view references, both starting null.
 */
package com.module.weathernews.bean

import com.module.weathernews.QjNewsFrameLayout
import com.module.weathernews.mvp.ui.QjNewsInfosFrameLayout

/**
 * 新闻容器：newsType 1 为带频道的资讯（defaultTsNews），2 为单频道资讯（singleNews）
 */
class QjNewsContainerBean {
    var newsType = 0
    var defaultTsNews: QjNewsFrameLayout? = null
    var singleNews: QjNewsInfosFrameLayout? = null
}
