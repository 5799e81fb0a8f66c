package com.service.user.event

/**
 * 支付结果：flag 是否支付成功，payRequestCode 标明是哪一处发起的支付
 */
class QjPayEvent(
    @JvmField var flag: Boolean,
    @JvmField var payRequestCode: Int
)
