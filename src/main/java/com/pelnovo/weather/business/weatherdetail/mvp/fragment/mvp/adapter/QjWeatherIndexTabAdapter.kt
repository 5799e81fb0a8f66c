/*
 * Builds its initial data from TabType.values(), so the tab order and count follow the enum order.
 * convert restyles each tab from isSelect, and every tab shares one click listener. The listener
 * learns which tab was tapped from the position tag rather than from the view.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.weatherdetail.bean.QjWeatherIndexTab
import unnamed.StringDecoder
import unnamed.getColorCompat

/**
 * 天气指数卡片的页签：湿度、风力、气压、空气质量，单选；点一个页签交给 [listener]，位置放在 R.id.position 标签里
 */
class QjWeatherIndexTabAdapter(
    val listener: View.OnClickListener? = null
) : SelectAdapter<QjWeatherIndexTab, BaseViewHolder>(
    R.layout.item_weather_index_tab,
    TabType.values().map { QjWeatherIndexTab(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }.toMutableList()
) {

    enum class TabType {
        HUMIDITY, WIND, PRESSURE, AIR_QUALITY;

        companion object {
            /**
             * HUMIDITY is the first enum value, so DEFAULT matches position 0 of the initial list.
             */
            val DEFAULT = HUMIDITY
        }
    }

    override fun convert(helper: BaseViewHolder, item: QjWeatherIndexTab, isSelect: Boolean) {
        val tab = helper.getView<TextView>(R.id.btnTab)
        tab.text = item.text
        // The selected tab is bold with the first-level text colour; the others use the normal
        // face and the second-level colour.
        tab.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tab.setTextColor(mContext.getColorCompat(if (isSelect) R.color.app_theme_text_first_level else R.color.app_theme_text_second_level))
        // layoutPosition is written on every bind, so the tag holds the row's current position
        // when the shared listener reads it.
        tab.setTag(R.id.position, helper.layoutPosition)
        tab.setOnClickListener(listener)
    }
}
