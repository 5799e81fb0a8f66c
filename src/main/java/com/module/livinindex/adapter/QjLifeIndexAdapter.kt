/*
 * Creates the rows of a life-index list. Only view type 5 maps to a tab holder, which also
 * receives mLifecycle from CommAdapter. Every other type gets an empty View holder. Binding hands
 * mList[position] and the payloads to the holder.
 */
package com.module.livinindex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.holder.QjLifeIndexTabHolder
import com.pelnovo.tianqi.R

class QjLifeIndexAdapter(lifecycle: Lifecycle?) :CommAdapter(lifecycle){
    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): CommItemHolder<*> {
        return when(viewType){
            5->{
                QjLifeIndexTabHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.qj_view_life_tab_holder_layout, viewGroup, false),mLifecycle
                )
            }
            else->{
                // Unknown types fall back to a bare View, so creating a holder never fails.
                CommItemHolder<Any>(View(viewGroup.context))
            }
        }
    }

    override fun onBindBaseViewHolder(holder: CommItemHolder<Any>, position: Int, payloads: List<Any>) {
        // With no items there is nothing to bind.
        if (mList.isEmpty()) {
            return
        }
        holder.bindData(mList[position], payloads)
    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // Runs after the base handling, so the holder sees the attach once the adapter has
        // processed it.
        holder.onAttachedToWindow()
    }
}
