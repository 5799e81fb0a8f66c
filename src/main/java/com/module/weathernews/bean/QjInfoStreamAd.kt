/*
 * List entry for an ad in a multi-type adapter. It reports item type 1 and is built either from a
 * ready View or from an id and a request source. Entries sort by itemId.
 */
package com.module.weathernews.bean

import android.view.View

import com.chad.library.adapter.base.entity.MultiItemEntity

class QjInfoStreamAd : MultiItemEntity, Comparable<QjInfoStreamAd> {

    override fun getItemType(): Int = 1
    var adView: View? = null

    var id: String? = null
    var requestSource: String? = null

    //插入位置
    var itemId = 0

    //广告内容
    var adContent: String? = null

    //重新刷新广告
    var isRefresh = true

    // 是否显示底部分割线
    var isShowBottomLine = true

    /**
     * Used when the ad View already exists; id and requestSource stay null.
     */
    constructor(itemId: Int, adView: View?) {
        this.itemId = itemId
        this.adView = adView
    }

    constructor(itemId: Int, id: String?, requestSource: String?) {
        this.itemId = itemId
        this.id = id
        this.requestSource = requestSource
    }

    /**
     * Subtracts the positions, so entries sort in ascending itemId order. For example, 3 against 7
     * gives -4, which places 3 first.
     */
    override fun compareTo(streamAd: QjInfoStreamAd): Int {
        return this.itemId.minus(streamAd.itemId)
    }
}
