package com.module.core.pay.bean

/**
 *  优惠券实体类
 */
data class QjPhoneCouponBean(
    var couponDesc: String? = null,//描述
    var couponId: Int = 0,
    var couponName: String? = null, //名称
    var id: Int = 0,
    var price: Float = 0f,
    var receive: Int = 0,
    var usePrice: Float = 0f,
    var couponNo: String? = null, //优惠券编码
    var couponNum: Int = 0,

    )
