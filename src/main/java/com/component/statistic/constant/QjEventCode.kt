/*
 * Holds event code strings as constants, each decoded once when the companion object is
 * initialised. @JvmField lets Java read them as plain static fields.
 */
package com.component.statistic.constant

import unnamed.StringDecoder

interface QjEventCode {
    companion object {
        /**
         * Each value is computed by StringDecoder.decode during initialisation, so an exception
         * there surfaces when the interface is first used.
         */
        @JvmField
        val AD_REQUEST:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val AD_REQUEST_RESULT:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val AD_SHOW:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val AD_CLICK:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val APP_GRANT:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val AFTER_PRIVACY:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val MONITOR_START:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val MONITOR_END:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val PAGE_START:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val PAGE_END:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
}
