/*
 * Builds the rows of a life-index detail list from three view types: weather (1), remind (2) and
 * news (3), with a blank View holder for any other type. When it creates the weather and news
 * holders, the adapter keeps a reference to each one. The three setter methods use those
 * references to pass listeners and flags to the holders. So the setters only take effect after
 * onCreateBaseViewHolder has made the matching holder; before that the field is null and the call
 * does nothing.
 */
package com.module.livinindex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.holder.QjLifeDetailRemindHolder
import com.module.livinindex.holder.QjLifeDetailWeatherHolder
import com.module.livinindex.holder.QjLifeIndexNewsHolder
import com.pelnovo.tianqi.R
import unnamed.LifeTitleChangeListener
import unnamed.SingleNewsRequestListener

class QjLifeDetailAdapter(var fragmentManager: FragmentManager,lifecycle: Lifecycle?) : CommAdapter(lifecycle) {
    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): CommItemHolder<*> {
        return when (viewType) {
            1 -> {
                QjLifeDetailWeatherHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(R.layout.qj_view_life_detail_weather_layout, viewGroup, false)
                ).apply {
                    // Keeps the most recently created weather holder, so if type 1 is created more
                    // than once, later setter calls reach only the last one.
                    detailWeatherHolder = this
                }
            }
            2 -> {
                QjLifeDetailRemindHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(
                        R.layout.qj_view_life_detail_remind_layout, viewGroup, false
                    )
                )
            }
            3 -> {
                QjLifeIndexNewsHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(
                        R.layout.qj_view_life_detai_news,
                        viewGroup,
                        false
                    ), fragmentManager
                ).apply {
                    mNewHolder = this
                }
            }
            else -> {
                // An unknown view type gets an empty plain View, so creating a holder still
                // succeeds.
                CommItemHolder<Any>(View(viewGroup.context))
            }
        }
    }

    override fun onBindBaseViewHolder(holder: CommItemHolder<Any>, position: Int, payloads: List<Any>) {
        // Binding is skipped while mList holds no items; otherwise the item is read directly by
        // position.
        if (mList.isEmpty()) {
            return
        }
        holder.bindData(mList[position], payloads)
    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    /**
     * Set only when a type 1 holder is created, and null until then.
     */
    var detailWeatherHolder: QjLifeDetailWeatherHolder? = null
    var mNewHolder: QjLifeIndexNewsHolder? = null

    fun setLifeTitleChangeListener(changeListener: LifeTitleChangeListener?) {
        // The listener is not stored by the adapter, so calling this before the weather holder
        // exists loses it.
        detailWeatherHolder?.setLifeTitleChangeListener(changeListener)
    }

    fun setShowNewsTitle(isShow:Boolean){
        // Does nothing until a type 3 holder has been created and stored in mNewHolder.
        mNewHolder?.setShowNewsTitle(isShow)
    }

    fun setSingleNewsRequestListener(requestListener: SingleNewsRequestListener?){
        // Like the other setters, the listener is dropped if no news holder exists yet.
        mNewHolder?.setSingleNewsRequestListener(requestListener)
    }
}
