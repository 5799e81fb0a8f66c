/*
 * Builds the holders for a search-weather list on top of CommAdapter. Types 1 to 4 get my-city,
 * add-city, nearby and weather-list holders made from view bindings. The YYW type and four ad
 * types get their own holders, and any other type gets an empty view. Binding casts the entry at
 * the position to CommItemBean and lets the holder bind itself with the payloads, and attach
 * events are passed on to the holder.
 */
package com.component.modifycity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemAdHolder
import com.comm.common_res.holder.CommItemHolder
import com.component.modifycity.databinding.QjItemSearchWeatherTopYywBinding
import com.component.modifycity.databinding.QjLayoutItemSearchNearbyBinding
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherAddCityBinding
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherListBinding
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherMyCityBinding
import com.component.modifycity.holders.QjNearbyHolder
import com.component.modifycity.holders.QjSearchWeatherAddCityHolder
import com.component.modifycity.holders.QjSearchWeatherMyCityHolder
import com.component.modifycity.holders.QjSearchWeatherTopYywHolder
import com.component.modifycity.holders.QjWeatherListHolder
import com.pelnovo.tianqi.R

/**
 * block receives each my-city holder as it is created, isActivity sets the add-city holder's two
 * flags, and listener goes only to my-city holders.
 */
class QjSearchWeatherAdapter(
    val mActivity: FragmentActivity,
    mLifecycle: Lifecycle,
    val block: ((QjSearchWeatherMyCityHolder) -> Unit)?,
    val isActivity: Boolean,
    val listener: View.OnClickListener? = null
) : CommAdapter(mLifecycle) {
    override fun onBindBaseViewHolder(
        holder: CommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only an empty list is guarded. Otherwise the entry at the position must exist and be a
        // CommItemBean, or the cast throws ClassCastException.
        if (mList.isEmpty()) return
        val commAdapterBean = mList[position] as CommItemBean
        holder.bindData(commAdapterBean, payloads)


    }


    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): CommItemHolder<*> {
        return when (viewType) {
            1 -> {
                val newBinding = QjLayoutItemSearchWeatherMyCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                val holder = QjSearchWeatherMyCityHolder(mActivity, newBinding, mLifecycle,listener)
                // This runs once per holder creation, not per bind, so a recycled holder is not
                // handed over again.
                block?.invoke(holder)
                holder
            }
            2 -> {
                val newBinding = QjLayoutItemSearchWeatherAddCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                // The last two flags are always opposites, so exactly one of them is true.
                QjSearchWeatherAddCityHolder(mActivity, newBinding, isActivity, !isActivity)
            }
            CommItemADBean.TYPE_YYW_SEVEN -> {
                val newBinding = QjItemSearchWeatherTopYywBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                QjSearchWeatherTopYywHolder(mActivity, newBinding)

            }
            // All four ad types share one ad layout and one holder class, which gets the
            // lifecycle.
            CommItemADBean.TYPE_AD_TEN, CommItemADBean.TYPE_AD_ELEVEN, CommItemADBean.TYPE_AD_TWELVE, CommItemADBean.TYPE_AD_THIRTEEN -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.comm_item_holder_ad, viewGroup, false)
                CommItemAdHolder(view,mLifecycle)
            }
            3 -> {
                val newBinding = QjLayoutItemSearchNearbyBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                QjNearbyHolder(newBinding)
            }
            4 -> {
                val newBinding = QjLayoutItemSearchWeatherListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                QjWeatherListHolder(newBinding)
            }
            else -> {
                // Unknown types get a bare, contentless View, so a holder is still returned.
                CommItemHolder<Any>(View(viewGroup.context))
            }
        }

    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // This runs after the superclass handling, so the holder sees the attach last.
        holder.onAttachedToWindow()
    }
}
