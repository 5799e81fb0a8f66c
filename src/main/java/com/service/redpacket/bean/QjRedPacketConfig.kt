/*
 * Holds a single paidFree count with a text form built from a decoded label.
 */
package com.service.redpacket.bean

import unnamed.StringDecoder

data class QjRedPacketConfig(
    var paidFree: Int = 0
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + paidFree +
                ")"
}
