/*
 * Wraps an ad slot as a list item. It carries a primary slot string and two optional extra slots,
 * which it returns through CommItemBean overrides, and it reports adType as the item's view type
 * so a list can pick a layout for each ad. adType defaults to TYPE_AD_FIRST. The companion holds
 * the view-type codes: 666 to 678 for ad positions and 881 to 887 for app-wall items.
 */
package com.comm.common_res.entity

import kotlin.jvm.JvmField

/**
 * @Desc:     广告数据item封装类
 */
data class CommItemADBean(
    //广告位
    var adPositon: String,

    //广告样式
    val adType:Int = TYPE_AD_FIRST

): CommItemBean() {
    companion object {
        //位置1
        @JvmField var TYPE_AD_FIRST = 666
        //位置2
        @JvmField var TYPE_AD_SECOND = 667
        //位置3
        @JvmField var TYPE_AD_THIRD = 668
        //位置4
        @JvmField var TYPE_AD_FOURTH = 669
      //位置5
        @JvmField var TYPE_AD_FIFTH = 670
        //位置6
        @JvmField var TYPE_AD_SIX = 671
      //位置7
        @JvmField var TYPE_AD_SEVEN = 672
        //位置8
        @JvmField var TYPE_AD_EIGHT = 673
        //位置9
        @JvmField var TYPE_AD_NINE = 674
        //位置10
        @JvmField var TYPE_AD_TEN = 675
        //位置11
        @JvmField var TYPE_AD_ELEVEN = 676
        //位置12
        @JvmField var TYPE_AD_TWELVE = 677
        //位置13
        @JvmField var TYPE_AD_THIRTEEN = 678
        //应用墙 item 1
        @JvmField var TYPE_YYW_FIRST = 881
        //应用墙 item 2
        @JvmField var TYPE_YYW_SECOND = 882
        //应用墙 item 3
        @JvmField var TYPE_YYW_THIRD = 883
        //应用墙 item 4
        @JvmField var TYPE_YYW_FOURTH = 884
        //应用墙 item 5
        @JvmField var TYPE_YYW_FIFTH = 885
        //应用墙 item 6
        @JvmField var TYPE_YYW_SIX = 886
        //应用墙 item 7
        @JvmField var TYPE_YYW_SEVEN = 887
    }


    //广告位2
    var adPositionDouble1: String? = null

    //广告位3
    var adPositionDouble2: String? = null

    /**
     * adPositionDouble1 and adPositionDouble2 are declared in the body, not the constructor, so
     * they are left out of data-class equals, hashCode, copy and toString. Set them after
     * construction.
     */
    override fun getAdPosDouble1(): String? {
        return adPositionDouble1
    }

    override fun getAdPosDouble2(): String? {
        return adPositionDouble2
    }

    override fun getAdPosition(): String? {
        return adPositon
    }

    /**
     * Returns adType unchanged, so items built with different codes fall into different view
     * types.
     */
    override fun getViewType(): Int {
        return adType
    }
}
