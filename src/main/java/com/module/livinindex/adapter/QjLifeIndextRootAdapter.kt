/*
 * Builds a life-index list from regular index items (type 4) and two ad types, inflating layouts
 * with the stored mContext. replaceData swaps in a whole new item list. Ad holders remove their
 * own item through showNoAdList when their ad is closed. Any view type other than these three ends
 * in an exception.
 */
package com.module.livinindex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.databinding.QjViewLifeHolderItemAdLayoutBinding
import com.module.livinindex.holder.QjLifeIndexTabItemAdHolder
import com.module.livinindex.holder.QjLifeIndexTabItemHolder
import com.pelnovo.tianqi.R

class QjLifeIndextRootAdapter(private val mContext: Context, lifecycle: Lifecycle) : CommAdapter(lifecycle) {
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<*> {
        return when(viewType){
            4->{
                // Inflating with a null parent means the root layout_ attributes in the XML are
                // not applied to this view.
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.qj_life_index_adapter_item_layout, null)
                QjLifeIndexTabItemHolder(view)
            }
            CommItemADBean.TYPE_AD_FIRST,CommItemADBean.TYPE_AD_SECOND -> {
                // Both ad types share one layout and holder class.
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.qj_view_life_holder_item_ad_layout, null)
                val bindding = QjViewLifeHolderItemAdLayoutBinding.bind(itemView)
                QjLifeIndexTabItemAdHolder(bindding,mLifecycle).apply {
                    // remove the closed ad item once the holder's view is ready
                    setOnAdCloseListener { bean: CommItemBean? ->
                        itemView.post {
                            // Posted to the UI thread's message queue, so the removal and full
                            // refresh happen after the close callback has returned.
                            showNoAdList(bean)
                        }
                    }
                }
            }
            else->{
                // This null is turned into a NullPointerException by the trailing !!.
                null
            }
        }!!
    }

    override fun onBindBaseViewHolder(holder: CommItemHolder<Any>, position: Int, payloads: MutableList<Any>) {
        if (mList.isEmpty()) {
            return
        }
        holder.bindData(mList[position], payloads)
    }

    /**
     * dataList must not be null: the !! throws after mList has already been cleared.
     */
    fun replaceData(dataList: List<CommItemBean>?) {
        mList.clear()
        mList.addAll(dataList!!)
        notifyDataSetChanged()
    }

    fun showNoAdList(itemBean: CommItemBean?) {
        // A null bean is ignored. If the bean is not in the list, remove leaves the list as it is
        // but a full refresh still follows.
        itemBean ?: return
        mList.remove(itemBean)
        notifyDataSetChanged()
    }
}
