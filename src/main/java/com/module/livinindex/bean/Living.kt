/*
 * Groups a list of life-index adapter items under one livingType string. Equality and hashing use
 * both fields, so two instances with equal lists and the same type compare equal.
 */
package com.module.livinindex.bean

import unnamed.StringDecoder

data class Living(

    val livingList: List<QjLifeAdapterItemBean>,
    val livingType: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Living) return false
        if (livingList != other.livingList) return false
        if (livingType != other.livingType) return false

        return true
    }

    /**
     * Combines the list hash and the type hash with the 31 multiplier, covering the same two
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = livingList.hashCode()
        result = 31 * result + livingType.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + livingList +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + livingType + ")"
    }
}
