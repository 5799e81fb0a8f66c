/*
 * Binds QjCommodityBean items into item_home_luck_draw_mult rows with the same steps as
 * QjHomeLuckDrawFourProductAdapter; only the inflated layout differs. convert resolves the zone,
 * fills the zone line and both price lines, sizes the name to the screen, loads the cover image,
 * and tags the row's parent view with its position for the single shared click listener.
 */
package com.pelnovo.weather.helper.ad.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjZonePojo
import com.pelnovo.tianqi.R
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.NumberFormatUtils
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtil
import unnamed.StringDecoder

class QjHomeLuckDrawThirdAdapter(
    val zonePojos: List<QjZonePojo>,
    var listener: View.OnClickListener? = null
) : BaseQuickAdapter<QjCommodityBean, BaseViewHolder>(R.layout.item_home_luck_draw_mult) {

    public override fun convert(holder: BaseViewHolder, item: QjCommodityBean) {
        val mScreenWidth = ScreenUtil.getScreenWidthReal(mContext)
        val itemPosition = holder.layoutPosition
        // find returns the first matching zone. A fresh QjZonePojo replaces a missing one, so the
        // zone line is still filled.
        val qjZonePojo = zonePojos.find { it.id == item.luckDrawZone } ?: QjZonePojo()
        val surplusTv = holder.getView<TextView>(R.id.tvSurplus)
        surplusTv.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${qjZonePojo.random()}"
        val tvCommodityPrice = holder.getView<TextView>(R.id.tvCommodityPrice)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        tvCommodityPrice.text = (if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(item.commodityPriceList[0].commodityPrice).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).toString()
        tvCommodityPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The current price also reads only element 0, and a decoded string is appended whether or
        // not the list is empty.
        tvPrice.text = (if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(item.commodityPriceList[0].price).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        holder.getView<TextView>(R.id.tvCommodityName).apply {
            text = item.commodityName
            // The pixel size is width × 28 / 750, so a 720-px-wide screen gives 26.88 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth * 28f / 750)
        }
        val ivProduct = holder.getView<ImageView>(R.id.ivProduct)
        val cornerTransform = RoundedCornersTransform(mContext, DensityUtils.dpToPx(mContext,6f))
        cornerTransform.setCorners(true, true, false, false)
        val options = RequestOptions()
            .transform(CenterCrop(), cornerTransform)
        ImageLoader.load(mContext, ivProduct, item.commodityCoverUrl, options)
        holder.getView<View>(R.id.vParent).run {
            // The listener reads this tag to know which row was clicked. layoutPosition is
            // captured now, not at click time.
            setTag(R.id.position, itemPosition)
            setOnClickListener(listener)
        }
    }
}
