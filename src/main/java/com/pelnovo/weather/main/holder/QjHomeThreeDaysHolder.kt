/*
 * Shows the home page's three-day forecast as a horizontal list inside one list item. When a day
 * is tapped, the adapter opens the everyday detail screen for that day's dateStr, using the name
 * and address from AppPreferences. It then records a home click statistic chosen by the tapped
 * index. bindData redraws only when the bean's refresh flag is set.
 */
package com.pelnovo.weather.main.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.weather.databinding.QjItemThreeDaysWeatherBinding
import com.pelnovo.weather.main.adapter.QjHomeThreeDaysAdapter
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.StringDecoder

class QjHomeThreeDaysHolder(private val binding: QjItemThreeDaysWeatherBinding) : CommItemHolder<QjDaysThreeItemBean>(binding.root) {

    /**
     * Lazy, so the adapter is built once per holder, on first use in init.
     */
    private val threeDaysAdapter by lazy {
        QjHomeThreeDaysAdapter { it,
                                  index ->
            AppNavigator.launchEverydayDetail(
                context,
                AppPreferences.getInstance().name,
                AppPreferences.getInstance().address,
                it.dateStr
            )

            // Only indexes 0, 1 and 2 record a statistic; any other index still navigates but
            // records nothing.
            when (index) {
                0 -> {
                    QjStatisticHelper.homeClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                1 -> {
                    QjStatisticHelper.homeClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                2 -> {
                    QjStatisticHelper.homeClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    init {
        binding.innerRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = threeDaysAdapter
        }
    }

    override fun bindData(data: QjDaysThreeItemBean?, payloads: List<Any>?) {
        // A null bean leaves the item as it was.
        data ?: return

        if (data.refresh) {
            val items = data.threeDays

            // A null or empty list hides the whole item root view instead of showing an empty row.
            if (items.isNullOrEmpty()) {
                setHomeViewGone(binding.homeRootView)
            } else {
                setHomeViewVisible(binding.homeRootView)
                threeDaysAdapter.setNewData(data.threeDays)
            }

            // Clearing the flag means a later bind of the same bean, such as when the row scrolls
            // back into view, leaves the adapter data alone until refresh is set again.
            data.refresh = false
        }
    }
}
