/*
 * Route-registered red-packet callback service: openRedPacket hands the context and the route
 * constant from AppConstants to NavigationHelper, while init does nothing.
 */
package com.caldara.main.delegate

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.service.redpacket.QjRedPacketCallbackService

import unnamed.AppConstants
import unnamed.NavigationHelper

@Route(path = "/callback_redPacket/service")
class RedPacketCallbackServiceImpl : QjRedPacketCallbackService {
    override fun openRedPacket(context: Context) {
        NavigationHelper.openRoute(context, AppConstants.redPacketRoute)
    }
    override fun init(context: Context) {}
}
