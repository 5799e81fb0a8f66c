/*
 * Binds the city list row on the search page. Each bind reports a show event, clears the
 * container, and adds a fresh item view built by the weather list service for this context. The
 * bean is never read.
 */
package com.component.modifycity.holders

import android.view.ViewGroup
import com.comm.common_res.holder.CommItemHolder
import com.component.modifycity.bean.QjWeatherListItemBean
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherListBinding
import com.component.statistic.helper.QjWeatherListStatisticHelper
import com.service.weatherlist.QjWeatherListService
import unnamed.ServiceLocator

class QjWeatherListHolder(var binding: QjLayoutItemSearchWeatherListBinding) :
    CommItemHolder<QjWeatherListItemBean?>(binding.getRoot()) {
    override fun bindData(bean: QjWeatherListItemBean?, payloads: List<Any?>?) {
        //城市列表内容上报
        QjWeatherListStatisticHelper.weatherlistShow()
        // Clearing first stops repeated binds from adding a second list view.
        binding.container.removeAllViews()
        val weatherListService = ServiceLocator.getInstance().getService(QjWeatherListService::class.java)
        // If the service returns null, the container stays empty.
        val weatherListView: ViewGroup? = weatherListService.createItemView(context)
        if (weatherListView != null) {
            binding.container.addView(weatherListView)
        }
    }
}
