/*
 * Holds an order number and a payment request code as WeChat payment extras, with value equality
 * over both fields and a text form built from decoded labels.
 */
package com.service.user.bean

import unnamed.StringDecoder

/**
 * @Description 微信的扩展参数
 */
data class QjWxPayExtData(
    /**
     * 订单号
     */
    var orderNo: String? = null,
    /**
     * 支付请求码
     */
    var payRequestCode: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QjWxPayExtData) {
            return false
        }
        if (this.orderNo != other.orderNo) {
            return false
        }
        return this.payRequestCode == other.payRequestCode
    }

    /**
     * A null orderNo contributes 0, so orderNo null with payRequestCode 5 hashes to 5.
     */
    override fun hashCode(): Int {
        return ((this.orderNo?.hashCode() ?: 0) * 31) + this.payRequestCode
    }

    override fun toString(): String {
        return (((("" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + orderNo)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + payRequestCode) + ")"
    }
}
