/*
 * Drives the forty-five-day list by mapping each view type code to a holder with its own inflated
 * binding, then handing each row's item and payloads to that holder. Binding reads rows from the
 * inherited mList and casts each one to CommItemBean, so the list must hold only that type. Attach
 * events reach the holder after the base adapter has handled them, so a holder learns when its
 * view becomes attached.
 */
package com.module.fortyfivedays.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemBottomBinding
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemRainBinding
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemTemperatureBinding
import com.module.fortyfivedays.mvp.holder.QjWeatherBottomHolder
import com.module.fortyfivedays.mvp.holder.QjWeatherCalendarHolder
import com.module.fortyfivedays.mvp.holder.QjWeatherRainHolder
import com.module.fortyfivedays.mvp.holder.QjWeatherTemperatureHolder

class QjWeather45DaysAdapter(lifecycle: Lifecycle) : CommAdapter(lifecycle) {

    override fun onBindBaseViewHolder(
        holder: CommItemHolder<Any>,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty list binds nothing, which keeps the index lookup below from throwing if a bind
        // arrives after the list was cleared.
        if (mList.isEmpty()) {
            return
        }
        // Payloads pass straight through so a holder can do a partial update; a row that is not a
        // CommItemBean makes the cast throw.
        holder.bindData(mList[position] as CommItemBean, payloads)
    }

    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): CommItemHolder<*> {


        // Codes map as 1 calendar, 3 rain, 4 temperature, 5 bottom; each binding is inflated with
        // attachToParent false because RecyclerView adds the view itself.
        when (viewType) {
            1 -> {
                return QjWeatherCalendarHolder(
                    QjFortyfiveHolderItemCalendarBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            3 -> {
                return QjWeatherRainHolder(
                    QjFortyfiveHolderItemRainBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            4 -> {
                return QjWeatherTemperatureHolder(
                    QjFortyfiveHolderItemTemperatureBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            5 -> {
                return QjWeatherBottomHolder(
                    QjFortyfiveHolderItemBottomBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            else -> {
                // Any other code, 2 included, gets a holder over a bare View, so such rows show an
                // empty placeholder.
                return CommItemHolder<Any>(View(viewGroup.context))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // Runs after super, so the base adapter's own attach handling happens first.
        holder.onAttachedToWindow()
    }
}
