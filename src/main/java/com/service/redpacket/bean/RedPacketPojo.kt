/*
 * Holds red packet state and its configuration, and decides from them whether the next packet can
 * be claimed now. enableReceive calls hasNextToReceive, which calls hasPaid, so the paid flag
 * picks the remaining-count threshold. timestamp is then compared with nextReceiveTime to gate the
 * claim. receiveInfo may be null and toString prints it as is.
 */
package com.service.redpacket.bean

import unnamed.StringDecoder

/**
 * configId has no default, so every construction must pass it; all other fields fall back to their
 * defaults.
 */
data class RedPacketPojo(

    ///当前总红包额度
    var currentMoney: Float = 0f,

    // 剩余的红包数量
    var surplusCount: Int = 0,

    //下一次可领取时间
    var nextReceiveTime: Long = 0L,

    //当日领取金额
    var dailyMoney: Int = 0,

    //下一次可领取金额
    var nextMoney: Int = 0,

    //领取详细
    var receiveInfo: List<PacketEntity>? = null,

    // 红包配置ID
    var configId: Int,

    // 是否付费
    var paidFlag: Int = 0,

    // 背景图
    var backgroundImage: String? = null,

    ///VIP免费次数
    var paidFree: Int = 0,

    ///VIP每日签到倍数
    var paidMulti: Int = 0,

    ///提现最低金额
    var exchangeMin: Int = 0,

    ///VIP提现最低金额
    var paidExchangeMin: Int = 0,

    ///提现比例
    var exchangeRatio: Double = 0.1,

    /// 给服务器的时间
    var timestamp: Long = 0L
) {

    //下一次可领： true:可领取，false:不可领取
    fun enableReceive(): Boolean {
        // Both conditions must hold: an unpaid user with surplusCount 3 and nextReceiveTime 1000
        // gets true at timestamp 1200, but false at timestamp 900.
        return hasNextToReceive() && nextReceiveTime <= timestamp
    }

    /**
     * 是否可以继续领取
     * 可领 或 倒计时
     */
    fun hasNextToReceive(): Boolean {
        // A true result covers a packet claimable now and one still waiting on a countdown,
        // because time is not checked here.
        return if (hasPaid()) {
            surplusCount > 0
        } else {
            // An unpaid user needs more than 2 left, so surplusCount 2 gives false, while a paid
            // user with 1 left still gets true.
            surplusCount > 2
        }
    }

    /**
     * 是否已付费
     */
    fun hasPaid(): Boolean {
        // Only 1 marks paid, so the default 0 makes every check use the unpaid threshold.
        return paidFlag == 1
    }

    override fun toString(): String {
        // Concatenates decoded labels with every field in declaration order; receiveInfo uses the
        // list's own text form, or "null" when absent.
        return (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentMoney +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + surplusCount +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextReceiveTime +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dailyMoney +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextMoney +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + receiveInfo +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + paidFlag +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + backgroundImage +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + paidFree +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + paidMulti +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + exchangeMin +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + paidExchangeMin +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + exchangeRatio +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp +
            ")")
    }
}
