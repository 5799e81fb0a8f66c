/*
 * Holds one wish star detail entry (icon, content text, creation time and change quantity) as a
 * mutable data class with a custom text form.
 */
package com.service.ranking.pojo

import unnamed.StringDecoder

data class QjWishStarDetailPojo(
    var typeIcon : String? = null,
    var content : String? = null,
    var createTime : Long = 0,
    var changeQuantity : Int = 0
) {
    /**
     * Joins decoded label strings with each field value in declaration order and ends with a
     * closing parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeIcon +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + createTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + changeQuantity +
                ")"
}
