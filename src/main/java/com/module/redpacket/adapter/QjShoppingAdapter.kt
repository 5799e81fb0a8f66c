/*
 * Binds each commodity row of a selectable list, filling in the price from the first price entry,
 * the name, a cover image and a click target. The row's layout position is stored as a tag on
 * vParent, so the single shared listener can tell which item was tapped.
 */
package com.module.redpacket.adapter

import android.text.SpannableString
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

class QjShoppingAdapter(var listener: View.OnClickListener? = null) : SelectAdapter<QjCommodityBean, BaseViewHolder>(R.layout.qj_item_shopping) {
    override fun convert(helper: BaseViewHolder, item: QjCommodityBean, isSelect: Boolean) {
        val position = helper.layoutPosition


        // Only the first entry's vipPrice is shown. An empty price list falls back to decoded text
        // instead of reading index 0.
        helper.getView<TextView>(R.id.tvPrice).text = if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else
            NumberFormatUtils.formatStringPrecise(item.commodityPriceList[0].vipPrice).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


        helper.getView<TextView>(R.id.tvCommodityName).text =
            item.commodityName.toString().let { spannableString ->
                val span = SpannableString(spannableString)
                span
            }

        val tvAdTitle = helper.getView<ImageView>(R.id.ivProduct)
        val adImgUrl = tvAdTitle.getTag(R.id.img)
        // The last requested URL is kept as a view tag, so rebinding with the same cover skips a
        // repeat load. A recycled view that holds a different URL loads again.
        if (adImgUrl == null || adImgUrl != item.commodityCoverUrl) {
            tvAdTitle.setTag(R.id.img, item.commodityCoverUrl)
            ImageLoader.load(
                mContext,
                tvAdTitle,
                item.commodityCoverUrl,
                RequestOptions().transform(CenterCrop(), RoundedCornersTransform(mContext, DensityUtils.toPx(mContext, 6f)).apply { setCorners(true, true, false, false) })
            )
        }

        val vParent = helper.getView<View>(R.id.vParent)
        // The listener reads this tag to map the clicked view back to an item index.
        vParent.setTag(R.id.position, position)
        vParent.setOnClickListener(listener)

    }


}
