/*
 * Mutable holder for one hot item; its text fields start null, and showTime and styleType start at
 * 0.
 */
package com.module.weathernews.bean

/**
 * 热点资讯条目：styleType 0/1 默认，2 单图，3 多图（icons 以空格分隔）
 */
class QjHotInforItemBean {
    var title: String? = null
    var authorName: String? = null
    var url: String? = null
    var showTime: Long = 0
    var styleType = 0
    var icons: String? = null
}
