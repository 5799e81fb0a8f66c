/*
 * Lists followed cities in a popup by their display names, with one shared, optional click
 * listener on each city text.
 */
package com.component.modifycity.adapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.utils.getShowName
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.tianqi.R

/**
 * 弹框城市列表
 */
class QjSearchWeatherMyCityPopupCityAdapter(listener: View.OnClickListener? = null) :
    BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(
        R.layout.qj_item_popup_search_weather_city
    ) {

    var listener = listener

    override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val currentItemPosition = helper.layoutPosition
        // The divider is hidden only on the last row; with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        helper.setGone(R.id.vLine, currentItemPosition != data.size - 1)
        val tvCity = helper.getView<TextView>(R.id.tvCity)
        tvCity.setOnClickListener(listener)
        // The listener finds the tapped city by reading this position tag.
        tvCity.setTag(R.id.position, currentItemPosition)
        tvCity.text = item.getShowName()
    }
}
