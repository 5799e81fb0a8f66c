/*
 * Binds red-packet rows, each showing one image that switches between the received and unreceived
 * icon based on hasReceived. Both branches set an image, so a recycled row never keeps a stale
 * icon.
 */
package com.pelnovo.weather.main.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.service.redpacket.bean.PacketEntity
import com.pelnovo.tianqi.R

class QjHomeRedpacketAdapter
        : BaseQuickAdapter<PacketEntity, BaseViewHolder>(R.layout.item_home_red_packet) {

    override fun convert(helper: BaseViewHolder, item: PacketEntity) {
        val img = helper.getView<View>(R.id.img) as ImageView
        if (item.hasReceived()) {
            img.setImageResource(R.mipmap.icon_red_packet_received)
        } else {
            img.setImageResource(R.mipmap.icon_red_packet_unreceived)
        }
    }
}
