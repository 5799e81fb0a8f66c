/*
 * Binds the nearby row of the search page. When the bean has no data the row is hidden and nothing
 * else happens. Otherwise it is shown, a show event is reported, a click report is wired, and the
 * container is refilled with a view that the surrounding service builds from the bean's data.
 */
package com.component.modifycity.holders

import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.modifycity.bean.QjNearByItemBean
import com.component.modifycity.databinding.QjLayoutItemSearchNearbyBinding
import com.component.statistic.helper.QjPeripheryStatisticHelper
import com.service.surrounding.QjSurroundingService
import unnamed.ServiceLocator

class QjNearbyHolder(val binding: QjLayoutItemSearchNearbyBinding) :
    CommItemHolder<QjNearByItemBean?>(binding.getRoot()) {
    override fun bindData(bean: QjNearByItemBean?, payloads: List<Any>?) {
        // Any missing or empty data list hides the row and returns before any statistic is sent,
        // so empty rows never report a show.
        if (bean?.data == null || bean == null || bean.data == null || bean.data!!.size == 0) {
            setHomeViewGone(binding.rootView)
            return
        }
        setHomeViewVisible(binding.rootView)
        QjPeripheryStatisticHelper.peripheryShow()
        binding.rootView.setOnClickListener { v ->
            Tracker.onClick(v)
            QjPeripheryStatisticHelper.peripheryClick()
        }
        // Clearing first keeps a rebind from stacking a second surrounding view in the same
        // container.
        binding.container.removeAllViews()
        val surroundingService = ServiceLocator.getInstance().getService(QjSurroundingService::class.java)
        // The holder's hash code, as a string, is passed as the view's identifier; a null result
        // leaves the container empty.
        val surroundingView: ViewGroup? = surroundingService.createSurroundingView(context, "" + hashCode(), bean.data)
        if (surroundingView != null) {
            binding.container.addView(surroundingView)
        }
    }
}
