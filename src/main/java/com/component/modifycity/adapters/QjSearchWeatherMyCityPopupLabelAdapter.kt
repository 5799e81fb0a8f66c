/*
 * Binds label choices in a popup, where each row shows a description and an icon for its label
 * type, plus a divider on all but the last row. The whole row is clickable through a shared
 * listener. The row's pojo is stored in the R.id.pojo tag, so the listener gets the chosen item
 * directly rather than a position.
 */
package com.component.modifycity.adapters

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.QjSearchWeatherMyCityPopupLabelPojo
import com.pelnovo.tianqi.R

import unnamed.tx1

/**
 * 设置标签
 */
class QjSearchWeatherMyCityPopupLabelAdapter :
    BaseQuickAdapter<QjSearchWeatherMyCityPopupLabelPojo, BaseViewHolder>(
        R.layout.qj_item_popup_search_weather_label
    ) {

    /**
     * May stay null, in which case rows are bound with no click handler; rows bound before it is
     * assigned keep the earlier value.
     */
    var listener: View.OnClickListener? = null

    override fun convert(
        helper: BaseViewHolder,
        pojo: QjSearchWeatherMyCityPopupLabelPojo
    ) {
        helper.setGone(R.id.vLine, helper.layoutPosition != data.size - 1)
            .setText(
                R.id.tvDesc, when (pojo.labelType) {
                    AttentionCityEntity.LabelType.HOME -> tx1.a(byteArrayOf(), byteArrayOf())
                    AttentionCityEntity.LabelType.COMPANY -> tx1.a(byteArrayOf(), byteArrayOf())
                    AttentionCityEntity.LabelType.FAMILY -> tx1.a(byteArrayOf(), byteArrayOf())
                    AttentionCityEntity.LabelType.TRIP -> tx1.a(byteArrayOf(), byteArrayOf())
                    else -> ""
                }
            )
            .setImageResource(R.id.icon, when (pojo.labelType) {
                AttentionCityEntity.LabelType.COMPANY -> R.mipmap.icon_search_weather_my_label_popup_company
                AttentionCityEntity.LabelType.FAMILY -> R.mipmap.icon_search_weather_my_label_popup_family
                AttentionCityEntity.LabelType.TRIP -> R.mipmap.icon_search_weather_my_label_popup_trip
                else -> R.mipmap.icon_search_weather_my_label_popup_home
            })

        val layoutVLabelRoot = helper.getView<View>(R.id.vLabelRoot)
        layoutVLabelRoot.setOnClickListener(listener)
        // The tag holds the whole pojo, so the click handler can read the label type from it.
        layoutVLabelRoot.setTag(R.id.pojo, pojo)
    }
}
