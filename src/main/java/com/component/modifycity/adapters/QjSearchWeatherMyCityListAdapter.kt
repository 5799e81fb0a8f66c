/*
 * Shows area names as a clickable list in which all rows share one debounced click listener. Each
 * row's text view carries its layout position in the R.id.position tag, so the listener can tell
 * which area was tapped.
 */
package com.component.modifycity.adapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.entitys.QjAreaInfoResponseEntity
import com.pelnovo.tianqi.R

import unnamed.setDebouncedClickListener

class QjSearchWeatherMyCityListAdapter(listener: View.OnClickListener) :
    BaseQuickAdapter<QjAreaInfoResponseEntity, BaseViewHolder>(
        R.layout.qj_item_search_weather_add_city_list
    ) {

    /**
     * Read during each bind, so assigning a new listener affects only rows bound afterwards.
     */
    var listener: View.OnClickListener = listener

    override fun convert(helper: BaseViewHolder, item: QjAreaInfoResponseEntity) {
        val currentPosition = helper.layoutPosition
        val mainView = helper.getView<TextView>(R.id.tvItemAreaName)
        mainView.text = item.areaName
        mainView.setTag(R.id.position, currentPosition)
        mainView.setDebouncedClickListener(listener)
    }
}
