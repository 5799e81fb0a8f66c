/*
 * Binds each commodity into a product card row. Each row shows a struck-through original price, a
 * coupon price, a name led by two badge images and a cover image with rounded corners. The two
 * badge drawables are built lazily once per adapter and shared by every row. Clicks on any row go
 * to the single optional listener, which can read the row's position from the view tag.
 */
package com.pelnovo.weather.helper.ad.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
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
import unnamed.DrawableSpan
import unnamed.ImageLoader
import unnamed.NumberFormatUtils
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtil
import unnamed.StringDecoder
import unnamed.captureViewDrawable

class QjHomeLuckDrawTwoProductAdapter(val zonePojos: MutableList<QjZonePojo>, var listener: View.OnClickListener? = null) :
    BaseQuickAdapter<QjCommodityBean, BaseViewHolder>(R.layout.item_home_luck_draw_two_product) {

    /**
     * Inflated from qj_view_tejia and captured as a drawable on first use in convert, then reused
     * by every row, so the layout is inflated only once per adapter.
     */
    val view1: Drawable by lazy {
        val viewInflated = LayoutInflater.from(mContext).inflate(R.layout.qj_view_tejia, null)
        val draw = viewInflated.captureViewDrawable(mContext)

        // 需要添加此步骤才能正常绘制图片
        draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
        draw
    }

    /**
     * Second badge, built the same way as view1 but from qj_view_miaosha.
     */
    val view2: Drawable by lazy {
        val viewInflated = LayoutInflater.from(mContext).inflate(R.layout.qj_view_miaosha, null)
        val draw = viewInflated.captureViewDrawable(mContext)

        // 需要添加此步骤才能正常绘制图片
        draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
        draw
    }

    override fun convert(helper: BaseViewHolder, item: QjCommodityBean) {
        val screenWidthReal = ScreenUtil.getScreenWidthReal(mContext)

        // Captured at bind time and stored as a tag on vParent below, so the click listener knows
        // which row was tapped.
        var itemPosition = helper.layoutPosition
    var price=""
    var couponPrice=""
            // With no price entries both prices fall back to the same decoded constant; otherwise
            // only the first entry in the list is used.
            if(item.commodityPriceList.isEmpty()){
                 price=StringDecoder.decode(byteArrayOf(), byteArrayOf())
                 couponPrice=StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                // The coupon (shown) price comes from the entry's price, the struck-through one
                // from commodityPrice; removeSuffix only strips the decoded text when the
                // formatted value ends with it.
                couponPrice=NumberFormatUtils.formatStringPrecise(item.commodityPriceList.get(0).price).removeSuffix(StringDecoder.decode(
                  byteArrayOf(), byteArrayOf()))
              price=  NumberFormatUtils.formatStringPrecise(item.commodityPriceList.get(0).commodityPrice).removeSuffix(StringDecoder.decode(
                  byteArrayOf(), byteArrayOf()))
            }

        helper.getView<TextView>(R.id.tvCommodityPrice).let {
            it.text =price
            // Assigning flags replaces any earlier paint flags with exactly these two.
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        helper.getView<TextView>(R.id.tvPrice).let {
            it.text = couponPrice+StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        helper.getView<TextView>(R.id.tvCommodityName).let {
            val flag1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val flag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The two flag strings are placed ahead of the name so that spans can swap them for
            // the badge images.
            val commodityName = flag1 + flag2 + item.commodityName

            val spannableString = SpannableString(commodityName)
            // Each span covers its flag's characters, so the badge drawable is drawn in place of
            // that text.
            val indexOfView1 = spannableString.indexOf(flag1)
            spannableString.setSpan(DrawableSpan(view1), indexOfView1, indexOfView1 + flag1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val indexOfView2 = spannableString.indexOf(flag2)
            spannableString.setSpan(DrawableSpan(view2), indexOfView2, indexOfView2 + flag2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            it.text = spannableString
            // Text size scales with screen width at 28 px per 750 px; a 1080 px wide screen gives
            // 1080 × 28 / 750 = 40.32 px.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidthReal * 28f / 750)
        }

        helper.getView<ImageView>(R.id.ivProduct).let {
            val radius = DensityUtils.dpToPx(mContext, 6f)
            val transform = RoundedCornersTransform(mContext, radius)
            transform.setCorners(true, false, true, false)
            val options= RequestOptions()
                .transform(CenterCrop(), transform)

            ImageLoader.load(mContext, it, item.commodityCoverUrl, options)

        }



        helper.getView<View>(R.id.vParent).let {
            it.setTag(R.id.position, itemPosition)
            it.setOnClickListener(listener)
        }

    }
}
