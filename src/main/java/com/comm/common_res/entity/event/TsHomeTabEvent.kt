/*
 * Event describing a tab switch, optionally with a play type, a source, or details of a video to
 * show.
 */
package com.comm.common_res.entity.event

import com.component.statistic.event.QjMainTabItem

class TsHomeTabEvent {
    /**
     * tab 跳转
     */
    @JvmField
    var tabItem: QjMainTabItem? = null

    @JvmField
    var playType = 0

    @JvmField
    var source: String? = null

    @JvmField
    var isDrawYyw = false

    //发布时间
    @JvmField
    var videoPublishDate: String? = null

    //视频id
    @JvmField
    var videoId: String? = null

    //是否自动播放
    @JvmField
    var videoAutoPlay = false

    constructor(tabIndex: QjMainTabItem) {
        tabItem = tabIndex
    }

    constructor(tabIndex: QjMainTabItem, playType: Int) {
        tabItem = tabIndex
        this.playType = playType
    }

    constructor(tabIndex: QjMainTabItem, playType: Int, source: String?) {
        tabItem = tabIndex
        this.playType = playType
        this.source = source
    }

    /**
     * Only this constructor accepts a null tab, and it leaves playType at 0 and source null.
     */
    constructor(
        tabItem: QjMainTabItem?,
        videoPublishDate: String?,
        videoId: String?,
        videoAutoPlay: Boolean
    ) {
        this.tabItem = tabItem
        this.videoPublishDate = videoPublishDate
        this.videoId = videoId
        this.videoAutoPlay = videoAutoPlay
    }
}
