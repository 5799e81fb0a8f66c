/*
 * Holds one packet record of amount, receive flag and multiplier, and reports whether it was
 * received.
 */
package com.service.redpacket.bean

import unnamed.StringDecoder

data class PacketEntity(
    var money: Int = 0,
    var receive: Int = 0,
    var multi: Int = 0
) {

    /**
     * 1表示已领
     */
    fun hasReceived(): Boolean {
        // Only 1 counts as received, so the default 0 and any other value give false.
        return receive == 1
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + receive +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + multi +
                ")"
}
