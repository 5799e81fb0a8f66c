/*
 * Shows the attention-city list in a RecyclerView, in a transparent popup placed at the bottom.
 * One adapter is built per popup with the optional click listener. Each showPopup call replaces
 * the adapter's data and then shows the popup at the anchor view.
 */
package com.component.modifycity.mvp.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.utils.initRecyclerView
import com.component.modifycity.adapters.QjSearchWeatherMyCityPopupCityAdapter
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.tianqi.R
import razerdp.basepopup.BasePopupWindow
import unnamed.getColorCompat

/**
 * @Description 关注城市列表弹窗
 */
class QjSearchWeatherCityPopup(mContext: Context, val listener: View.OnClickListener? = null) : BasePopupWindow(mContext) {

    /**
     * Built once, so reopening the popup reuses the same adapter and listener.
     */
    val adapter = QjSearchWeatherMyCityPopupCityAdapter(listener)

    init {
        val contentView = createPopupById(R.layout.qj_popup_search_weather_city)
        setContentView(contentView)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.initRecyclerView()
        recyclerView.adapter = adapter
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(mContext.getColorCompat(R.color.transparent))
    }

    fun showPopup(view: View, dataList: List<AttentionCityEntity>?) {
        // A null list is passed straight to the adapter; whatever was shown before is replaced.
        adapter.setNewData(dataList)
        showPopupWindow(view)
    }

}
