/*
 * Holds channel data in the nested ChannelsBean, whose properties are all mutable and start null
 * or false.
 */
package com.module.weathernews.bean

/**
 * 资讯频道列表
 */
class QjChannelListBean {
    /**
     * 资讯频道：名称、编号、来源，及频道副标题
     */
    class ChannelsBean {
        var channel_name: String? = null
        var channelId: String? = null
        var source: String? = null
        var subTitile: String? = null
        var isShowSubbtile = false
    }
}
