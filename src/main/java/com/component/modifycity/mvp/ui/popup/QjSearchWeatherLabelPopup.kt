/*
 * Shows the four attention-city label choices in a transparent popup aligned to the anchor's end
 * and bottom edges. It reuses the city popup's layout. The click listener is a mutable property
 * copied into the adapter on each showPopup call, so it must be set before showing. The label list
 * is rebuilt every time, in a fixed order.
 */
package com.component.modifycity.mvp.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.utils.initRecyclerView
import com.component.modifycity.adapters.QjSearchWeatherMyCityPopupLabelAdapter
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.QjSearchWeatherMyCityPopupLabelPojo
import com.pelnovo.tianqi.R
import razerdp.basepopup.BasePopupWindow
import unnamed.getColorCompat

/**
 * @Description 标签选择
 */
class QjSearchWeatherLabelPopup(mContext: Context) : BasePopupWindow(mContext) {

    val adapter = QjSearchWeatherMyCityPopupLabelAdapter()
    /**
     * Read only inside showPopup; changing it while the popup is open has no effect until the next
     * show.
     */
    var listener: View.OnClickListener? = null

    init {
        val contentView = createPopupById(R.layout.qj_popup_search_weather_city)
        setContentView(contentView)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.initRecyclerView()
        recyclerView.adapter = adapter
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        // Horizontally the popup aligns its side with the anchor's edge, while vertically it is
        // placed relative to the anchor.
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setBackgroundColor(mContext.getColorCompat(R.color.transparent))
    }

    fun showPopup(view: View) {
        adapter.listener = listener
        // Always the same four labels in this order (HOME, COMPANY, FAMILY, TRIP), built fresh so
        // the adapter gets a new list on each show.
        val mutableListOf =
            mutableListOf(
                QjSearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.HOME),
                QjSearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.COMPANY),
                QjSearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.FAMILY),
                QjSearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.TRIP)
            )
        adapter.setNewData(mutableListOf)
        showPopupWindow(view)
    }

}
