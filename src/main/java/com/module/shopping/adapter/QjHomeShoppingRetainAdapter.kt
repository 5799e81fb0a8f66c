/*
 * Binds commodity rows in a selectable list and shows a selection marker according to the isSelect
 * flag that SelectAdapter passes in. The price comes from the first price entry's vipPrice, or
 * decoded placeholder text when the list is empty. The cover image loads only when its URL differs
 * from the one tagged on the ImageView, so a rebind for a selection change does not reload it.
 */
package com.module.shopping.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.service.user.bean.QjCommodityBean
import com.pelnovo.tianqi.R
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.NumberFormatUtils
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder

class QjHomeShoppingRetainAdapter(var listener: View.OnClickListener? = null) :
    SelectAdapter<QjCommodityBean, BaseViewHolder>(R.layout.qj_item_home_retain) {

    override fun convert(helper: BaseViewHolder, item: QjCommodityBean, isSelect: Boolean) {
        val pos = helper.layoutPosition
        // setGone shows the marker when isSelect is true and sets it to GONE otherwise.
        helper.setGone(R.id.selected, isSelect)
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val promotionPrice =
            if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(
                item.commodityPriceList[0].vipPrice
            ).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvPrice.text = promotionPrice

        //图片
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val tag = ivProduct.getTag(R.id.img)
        // The URL tag is set before loading, so a load that throws is caught and logged, yet is
        // not retried on later binds with the same URL.
        if (tag == null || tag != item.commodityCoverUrl) {
            ivProduct.setTag(R.id.img, item.commodityCoverUrl)
            val ot = RoundedCornersTransform(
                mContext, DensityUtils.dp2px(mContext, 6f).toFloat()
            )
            ot.setCorners(true, true, false, false)
            val options = RequestOptions().transform(
                CenterCrop(),
                ot
            )
            try {
                ImageLoader.load(
                    mContext, ivProduct,
                    item.commodityCoverUrl, options
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        //监听
        val vParent = helper.getView<View>(R.id.vParent)
        vParent.setTag(R.id.position, pos)
        vParent.setOnClickListener(listener)
    }
}
