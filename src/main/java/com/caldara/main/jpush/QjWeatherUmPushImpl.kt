/*
 * Provides a push-receiver delegate that ARouter can look up by its route path; its init accepts a
 * Context but runs no code.
 */
package com.caldara.main.jpush

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.service.umpush.UmPushReceiverDelegate

import unnamed.StringDecoder

/**
 * 友盟获取消息
 */
@Route(path = "/mainUm/umpushReceiver")
class QjWeatherUmPushImpl : UmPushReceiverDelegate {

    @JvmField
    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun init(context: Context) {
    }

}
