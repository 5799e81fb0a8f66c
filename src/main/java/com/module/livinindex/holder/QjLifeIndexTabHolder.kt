/*
 * Shows one life-index category as a two-column grid. The init block binds the layout, sets up the
 * grid with spacing and attaches an adapter that needs the lifecycle passed in. bindData shows the
 * category name as the title, copies the category's items into recommendDataList, splices up to
 * two ad entries into that copy and hands it to the adapter. currentTabName reads back the title
 * that is shown.
 */
package com.module.livinindex.holder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.glide.GridDecoration
import com.module.livinindex.adapter.QjLifeIndextRootAdapter
import com.module.livinindex.bean.QjLifeTabViewHolderBean
import com.module.livinindex.databinding.QjViewLifeTabHolderLayoutBinding
import com.pelnovo.tianqi.R
import unnamed.DensityUtils
import unnamed.StringDecoder

/**
 * @desc 生活指数
 */
class QjLifeIndexTabHolder(itemView: View, lifecycle: Lifecycle?) :
    CommItemHolder<QjLifeTabViewHolderBean>(itemView) {

    var binding: QjViewLifeTabHolderLayoutBinding
    var medicalItemAdapter: QjLifeIndextRootAdapter
    private var mLivingType: String? = null
    var recommendDataList = mutableListOf<CommItemBean>()

    /**
     * The lifecycle given to the constructor must not be null, because the !! in this block throws
     * for null.
     */
    init {
        binding = QjViewLifeTabHolderLayoutBinding.bind(itemView)
        binding.itemRlv.layoutManager = GridLayoutManager(mContext, 2)
        addDecoration()
        medicalItemAdapter =
            QjLifeIndextRootAdapter(mContext, lifecycle!!)
        binding.itemRlv.adapter = medicalItemAdapter
    }

    /**
     * 添加m每一个item的分割线
     */
    private fun addDecoration() {
        val color = mContext.resources.getColor(R.color.public_color_transparent)
        val size = DensityUtils.dp2px(mContext, 10f)
        // Adds a transparent 10dp gap; the override chooses which sides of each item get it.
        val commDecoration = object : GridDecoration(mContext, size, color) {
            override fun getItemSidesIsHaveOffsets(itemPosition: Int): BooleanArray {
                //是否需要设置间隔
                val booleans = booleanArrayOf(false, false, false, false)
                // Items are split by position parity, matching the 2-span grid. For example,
                // position 4 sets flags 2 and 3 and position 5 sets flags 0 and 3. GridDecoration
                // decides which side each index stands for.
                when (itemPosition % 2) {
                    0 -> {
                        booleans[2] = true
                        booleans[3] = true
                    }

                    1 -> {
                        booleans[0] = true
                        booleans[3] = true
                    }
                }
                return booleans
            }
        }
        binding.itemRlv.addItemDecoration(commDecoration)
    }

    private fun assembleAdList(data: MutableList<CommItemBean>) {
        // The list is changed in place. Example: [a,b,c] becomes [a,AD1,b,c], which has size 4, so
        // no second ad. [a,b,c,d] becomes [a,AD1,b,c,d] (size 5), then [a,AD1,b,c,AD2,d]. Empty or
        // one-item lists get no ads.
        if (data.size > 1) {
            data.add(1, CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FIRST))
            if (data.size > 4) {
                data.add(4, CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_SECOND))
            }
        }
    }

    override fun bindData(bean: QjLifeTabViewHolderBean?, payloads: MutableList<Any>) {
        super.bindData(bean, payloads)
        // When the bean or its rootBean is null, the title and items from the previous bind stay
        // on screen.
        if (bean?.rootBean == null) {
            return
        }
        mLivingType = bean.rootBean.livingType
        binding.tvMdlTitle.text = bean.rootBean.livingType
        // Clearing first stops items and ads from earlier binds from piling up. Working on this
        // copy means the ad inserts leave rootBean.livingList unchanged.
        recommendDataList.clear()
        recommendDataList.addAll(bean.rootBean.livingList)
        assembleAdList(recommendDataList)
        medicalItemAdapter.replaceData(recommendDataList)

    }

    /**
     * 返回当前holder的标题  tv_mdl_title
     */
    fun currentTabName(): String {
        // After a bind this is rootBean.livingType; before any bind it is whatever text the layout
        // starts with.
        return binding.tvMdlTitle.text.toString()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
