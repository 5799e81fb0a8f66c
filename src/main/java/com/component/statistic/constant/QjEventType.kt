/*
 * Holds the advert event type string, decoded once at initialisation.
 */
package com.component.statistic.constant

import unnamed.StringDecoder

interface QjEventType {
    companion object {
        @JvmField
        val ADVERT_TYPE:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
}
