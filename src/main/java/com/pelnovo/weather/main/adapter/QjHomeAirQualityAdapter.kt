/*
 * Binds air-quality list rows, each showing three text fields and a main marker whose visibility
 * comes from item.main. Every row root gets the same click listener passed to the constructor.
 */
package com.pelnovo.weather.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnovo.tianqi.R
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityListBean
import unnamed.setDebouncedClickListener

/**
 * 空气质量
 */
class QjHomeAirQualityAdapter (
    day3List: ArrayList<QjHomeAirQualityListBean>? = null,
    val listener: View.OnClickListener? = null
) : BaseQuickAdapter<QjHomeAirQualityListBean, BaseViewHolder>(R.layout.item_home_air_quality, day3List) {

    override fun convert(helper: BaseViewHolder, item: QjHomeAirQualityListBean) {
        val position = helper.getLayoutPosition()


        helper.setText(R.id.tvTextLeft1, item.textLeft1)
            .setText(R.id.tvTextLeft2, item.textLeft2)
            .setText(R.id.tvTextRight, item.textRight)
            .setGone(R.id.tvMain, item.main)

        val rlRoot = helper.getView<View>(R.id.rlRoot)
        // The layout position is stored as a view tag so the shared listener can tell which row
        // was clicked.
        rlRoot.setTag(R.id.position, position)
        rlRoot.setDebouncedClickListener(listener)
    }

}
