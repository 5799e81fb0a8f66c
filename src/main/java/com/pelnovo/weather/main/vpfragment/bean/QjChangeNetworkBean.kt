/*
 * Mutable data class with two network status flags, whose toString joins decoded text with each
 * flag and a closing parenthesis.
 */
package com.pelnovo.weather.main.vpfragment.bean

import unnamed.StringDecoder

data class QjChangeNetworkBean(var flag: Boolean,var isInitNetStatus:Boolean) {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isInitNetStatus + ")"
    }

}
