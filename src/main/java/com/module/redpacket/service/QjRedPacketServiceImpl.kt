/*
 * Acts as the routed provider for the red packet module. openRedPacket starts the red packet
 * activity with the ad unit id as an extra. showRedPacketDialog requests packet data and then
 * shows a dialog whose confirm button calls openRedPacket.
 */
package com.module.redpacket.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.redpacket.activity.QjRedPacketActivity
import com.service.redpacket.QjRedPacketService
import unnamed.RedPacketApi
import unnamed.RedPacketDialogs
import unnamed.StringDecoder

/** The red packet module's provider: opens the red packet page and shows the next-packet dialog. */
@Route(path = "/redPacket/server")
class QjRedPacketServiceImpl : QjRedPacketService {

    override fun init(context: Context?) {}

    override fun openRedPacket(ctx: Context, adUnitId: String) {
        val intent = Intent(ctx, QjRedPacketActivity::class.java)
        // the page reads where it was opened from under its (hidden) extra key
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adUnitId)
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    override fun showRedPacketDialog(ctx: Context, adUnitId: String, showCount: Int) {
        // Does nothing for any context that is not a FragmentActivity.
        val activity = ctx as? FragmentActivity ?: return
        RedPacketApi.requestRedPacket { pojo ->
            if (pojo == null || activity.isFinishing) return@requestRedPacket
            RedPacketDialogs.showNextDialog(activity, pojo, showCount.toString(), object : RedPacketDialogs.DialogCallback {
                override fun onConfirm() = openRedPacket(activity, adUnitId)
                override fun cancel() {}
            })
        }
    }
}
