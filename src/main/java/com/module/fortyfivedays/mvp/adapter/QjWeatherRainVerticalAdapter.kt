/*
 * Binds each D45RainDayInfo into a vertical row showing the formatted date, weather icon
 * (static_unknow when skycon is missing), weather description and temperature range. Taps are
 * dropped when ClickGuard reports a fast click. Otherwise the tap finishes the hosting Activity,
 * if mContext is one, and then asks WeatherManager to open the detail page for that row's date.
 */
package com.module.fortyfivedays.mvp.adapter

import android.app.Activity
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.entity.Skycon
import com.pelnovo.tianqi.R
import java.util.Date
import unnamed.ClickGuard
import unnamed.DateUtils
import unnamed.StringDecoder
import unnamed.WeatherManager

class QjWeatherRainVerticalAdapter(data: MutableList<D45RainDayInfo>) :
    BaseQuickAdapter<D45RainDayInfo, BaseViewHolder>(
        R.layout.qj_item_list_rain_vertical, data) {
    override fun convert(helper: BaseViewHolder?, item: D45RainDayInfo?) {
        // A null item returns before any view of the row is bound.
        item ?: return

        val weatherX: D45RainDayInfo = item

        helper?.setText(R.id.text_date, DateUtils.formatDate(Date(weatherX.date)))
        helper?.setImageDrawable(R.id.image_icon_weather, item.skycon?.getSkycon(mContext) ?: mContext.getDrawable(
            R.mipmap.static_unknow))
        helper?.setText(R.id.text_weather_status, item.skycon?.getWeatherDesc())
        helper?.setText(R.id.text_temperature, item.getTempScope())
        val viewDivider = helper?.getView<View>(R.id.view_divider)

        // 最后一项不显示分割线
        if (helper?.layoutPosition == data.size - 1) {
            viewDivider?.visibility = View.GONE
        } else {
            viewDivider?.visibility = View.VISIBLE
        }

        helper?.itemView?.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.ClickGuardState.isFastClick()) {
                return@setOnClickListener
            }
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
            // The date is passed on as its string form, not as a Date.
            WeatherManager.getInstance().openWeatherDetail(mContext, weatherX.date.toString(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
