/*
 * Describes a zone by id with a surplus range and draws a random surplus from that range; equality
 * and hashing use all three fields.
 */
package com.service.user.bean

import unnamed.StringDecoder

data class QjZonePojo(
    var id: Int = 0,
    var surplusMax: Int = 100,
    var surplusMin: Int = 10
) {

    /**
     * If surplusMax is below surplusMin, the range collapses to surplusMin alone, so min 50 with
     * max 20 always returns 50; the defaults draw from 10 to 100 inclusive.
     */
    fun random(): Int {
        return (surplusMin..(if ((surplusMax >= surplusMin)) surplusMax else surplusMin)).random()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QjZonePojo) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (surplusMax != other.surplusMax) {
            return false
        }
        return surplusMin == other.surplusMin
    }

    override fun hashCode(): Int {
        return ((((id * 31) + surplusMax) * 31) + surplusMin)
    }

    override fun toString(): String {
        return (((((("" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + id)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + surplusMax)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + surplusMin) + ")"
    }
}
