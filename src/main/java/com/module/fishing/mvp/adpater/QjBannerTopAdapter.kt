/*
 * Binds each banner page's image URL to a rounded-corner image view that is resized from a 50dp
 * value.
 */
package com.module.fishing.mvp.adpater

import android.content.Context
import android.widget.ImageView
import com.pelnovo.tianqi.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.ImageViewUtils

class QjBannerTopAdapter(private val mContext: Context) : BaseBannerAdapter<String>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.qj_angling_bannr_item
    }

    /**
     * Null data leaves the page unbound. Otherwise the holder must be non-null; the view is
     * resized using 50dp converted to pixels, and the image is loaded with a placeholder drawable
     * and a corner value of 5.
     */
    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
        if (data != null){
            val bang = holder!!.findViewById<ImageView>(R.id.ivBarTop)
            ImageViewUtils.resize(mContext, bang, DensityUtils.dpToPx(mContext,50f))
            ImageLoader.loadRoundCorner(mContext, bang, data, R.drawable.bg_e8e8e8_defalut_5, 5)
        }
    }

}
