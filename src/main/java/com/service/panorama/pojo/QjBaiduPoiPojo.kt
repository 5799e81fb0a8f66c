/*
 * Scenic-spot list entry that can also stand in for an ad slot. setAd attaches an AdPojo and
 * copies its item type, so an adapter can tell spots from ads by itemType alone. The ad and
 * refresh fields are transient, so serializers that honor the JVM transient flag skip them.
 */
package com.service.panorama.pojo

import android.text.TextUtils
import com.comm.common_res.entity.ADInterface

/**
 * 景点（附近兴趣点），列表中也用来承载插入的广告位
 */
class QjBaiduPoiPojo : ADInterface {
    var scenicId: String? = null
    var scenicName: String? = null
    /** 封面图 */
    var img: String? = null
    /** 没有全景时打开的网页 */
    var url: String? = null
    /** 全景 id */
    var pid: String? = null
    /** 全景初始朝向 */
    var heading: Double = 0.0
    /** 来自全景相册 */
    var albumData: Boolean = false
    var province: String? = null
    var city: String? = null
    var area: String? = null

    /** 列表条目类型：景点或广告 */
    var itemType: ItemType = ItemType.COMMON

    @Transient
    private var ad: AdPojo? = null

    @Transient
    private var refresh = true

    /**
     * TextUtils.isEmpty treats a null pid and a zero-length pid alike, so both give false.
     */
    fun hasPano(): Boolean = !TextUtils.isEmpty(pid)

    /**
     * Returns this for chaining. For example, setAd(AdPojo(ItemType.AD2, pos, 3)) turns the entry
     * into an AD2 item.
     */
    fun setAd(ad: AdPojo): QjBaiduPoiPojo {
        this.ad = ad
        itemType = ad.itemType
        return this
    }

    /**
     * Null until setAd has been called.
     */
    override fun getAdPosition(): String? = ad?.adPosition

    /**
     * Starts true and changes only through setRefresh.
     */
    override fun getRefresh(): Boolean = refresh

    override fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }

    /**
     * value holds the numeric type: COMMON is 0, and AD1 to AD3 are 1 to 3.
     */
    enum class ItemType(val value: Int) {
        COMMON(0), AD1(1), AD2(2), AD3(3)
    }

    /**
     * 要插入的广告：条目类型、广告位、插入的下标
     */
    class AdPojo(val itemType: ItemType, val adPosition: String?, val index: Int)
}
