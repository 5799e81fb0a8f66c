/*
 * Binds one rain-forecast day per cell of a horizontal list, sized so about five and a half cells
 * fit across the screen. Each bind sets the date, icon, description and temperature range, handles
 * the divider differently for the last cell and gives only the first cell a left margin. A click
 * closes the hosting activity and opens that day's weather detail.
 */
package com.module.fortyfivedays.mvp.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45RainDayInfo
import com.pelnovo.tianqi.R

import java.util.Date

import unnamed.AppContext
import unnamed.ClickGuard
import unnamed.DateUtils7
import unnamed.DensityUtils
import unnamed.StringDecoder
import unnamed.WeatherManager

class QjWeatherRainAdapter(data: MutableList<D45RainDayInfo>?) :
    BaseQuickAdapter<D45RainDayInfo, BaseViewHolder>(R.layout.qj_item_list_rain_horizontal, data) {

    override fun convert(helper: BaseViewHolder?, item: D45RainDayInfo?) {
        // A null item binds nothing, so the cell keeps whatever its recycled view last showed.
        if (item == null) {
            return
        }

        // 每屏展示5.5个item
        val reduceSize =
            DensityUtils.dp2px(AppContext.context, 25f).toFloat()
        // Width is (screen width minus 25dp) / 5.5; on a 1080 px screen at density 3 that is (1080
        // - 75) / 5.5 ≈ 182.7, cut to 182 px.
        val width =
            (DensityUtils.getScreenWidth(AppContext.context) - reduceSize) / 5.5f

        // New params are built on every bind, so the margins start at zero before the first-cell
        // check adjusts them.
        val params =
            RecyclerView.LayoutParams(width.toInt(), RecyclerView.LayoutParams.WRAP_CONTENT)
        helper?.getView<RelativeLayout>(R.id.layout_container)?.layoutParams = params

        // 日期
        helper?.setText(R.id.text_date, DateUtils7.formatDate(Date(item.date)))
        // 天气图标
        helper?.setImageDrawable(
            R.id.image_icon_weather, item.skycon?.getSkycon(mContext)
                ?: mContext.getDrawable(R.mipmap.static_unknow)
        )

        // 天气描述
        helper?.setText(R.id.text_weather_status, item.skycon?.getWeatherDesc())
        // 温度范围
        helper?.setText(R.id.text_temperature, item.getTempScope())

        // The last index of data gets setGone(false) and every other cell gets setVisible(true),
        // so the divider is handled differently only on the final day.
        if (helper?.bindingAdapterPosition == data.size - 1) {
            helper?.setGone(R.id.view_divider, false)
        } else {
            helper?.setVisible(R.id.view_divider, true)
        }


        helper?.itemView?.setOnClickListener {
            Tracker.onClick(it)
            // Taps that ClickGuard reports as too fast are still tracked but otherwise ignored.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            (mContext as? Activity)?.finish()
            // The host is finished first when mContext is an Activity, then the detail opens for
            // the item's date passed as a millisecond timestamp string.
            WeatherManager.getInstance().openWeatherDetail(
                mContext,
                item.date.toString(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 设置第一个的左边距
        val containerParams = helper?.getView<RelativeLayout>(R.id.layout_container)?.layoutParams
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The cast holds because the container's params were replaced with
        // RecyclerView.LayoutParams earlier in this same bind.
        val lp: ViewGroup.MarginLayoutParams = containerParams as RecyclerView.LayoutParams
        // Only position 0 gets a 5dp left margin; the others are reset to 0 so a recycled view
        // never keeps the first cell's margin.
        if (helper?.bindingAdapterPosition == 0) {
            lp.leftMargin = DensityUtils.dip2px(
                helper.getView<RelativeLayout>(R.id.layout_container).context,
                5f
            )
        } else {
            lp.leftMargin = 0
        }
        // Assigning the params again makes the view request a new layout with the changed margin.
        helper?.getView<RelativeLayout>(R.id.layout_container)?.layoutParams = lp
    }

}
