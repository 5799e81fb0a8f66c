/*
 * Binds each commodity into a member-style row with a struck-through original price, the member
 * price, the name, a rounded cover image and a click target. Both prices come from the first entry
 * of the item's price list, formatted and trimmed of a decoded suffix. An empty list shows decoded
 * placeholder text instead. The row's layout position is stored as a view tag so the shared click
 * listener can tell which item was tapped.
 */
package com.module.shopping.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.service.user.bean.QjCommodityBean
import com.pelnovo.tianqi.R
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.NumberFormatUtils
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder

class QjHomeShoppingMemberAdapter(var listener: View.OnClickListener? = null) :
    BaseQuickAdapter<QjCommodityBean, BaseViewHolder>(R.layout.qj_item_home_member) {

    override fun convert(helper: BaseViewHolder, item: QjCommodityBean) {
        val pos = helper.layoutPosition
        //原价
        val tvCommodityPrice = helper.getView<TextView>(R.id.tvCommodityPrice)
        // Only the first price entry is read; any later entries are ignored.
        val commodityPrice =
            if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(
                item.commodityPriceList[0].commodityPrice
            ).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvCommodityPrice.text = commodityPrice
        // Assigning flags replaces all of the paint's flags, so anti-aliasing is set again
        // together with the strike-through.
        tvCommodityPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        //现价
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val vipPrice =
            if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(
                item.commodityPriceList[0].vipPrice
            ).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvPrice.text = vipPrice
        //商品名称
        val tvCommodityName = helper.getView<TextView>(R.id.tvCommodityName)
        val str = "${item.commodityName}"
        val txt = SpannableString(str)
        tvCommodityName.text = txt
        //图片
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val ot = RoundedCornersTransform(
            mContext, DensityUtils.dp2px(mContext, 6f).toFloat()
        )
        // Only two of the four corners get the 6dp rounding; CenterCrop comes first in the
        // transform, so the rounding applies to the cropped image.
        ot.setCorners(true, false, true, false)
        val options = RequestOptions().transform(
            CenterCrop(),
            ot
        )
        ImageLoader.load(
            mContext, ivProduct,
            item.commodityCoverUrl, options
        )
        //监听
        val vParent = helper.getView<View>(R.id.vParent)
        // The position is read when the row is bound, so it stays as it was until the row is bound
        // again.
        vParent.setTag(R.id.position, pos)
        vParent.setOnClickListener(listener)
    }
}
