/*
 * Binds commodity rows for non-members and runs a countdown in each row to the next local
 * midnight. Each bind starts a CountDownTimer2 whose ticks work out the time left from the clock
 * and show hours, minutes and seconds. Timers are kept in map, keyed by the row's parent view, so
 * rebinding a recycled row cancels its earlier timer. release must be called to cancel the rest
 * when the list goes away.
 */
package com.module.shopping.adapter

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
import java.util.Date
import unnamed.CountDownTimer2
import unnamed.DensityUtils
import unnamed.EndTimeFormatter
import unnamed.ImageLoader
import unnamed.NumberFormatUtils
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder

class QjHomeShoppingNonmemberAdapter(var listener: View.OnClickListener? = null) :
    BaseQuickAdapter<QjCommodityBean, BaseViewHolder>(R.layout.qj_item_home_nonmember) {

    /**
     * Holds one timer per parent view; entries are replaced but never removed, and release cancels
     * them without clearing the map.
     */
    val map = HashMap<View, CountDownTimer2>()

    //明天0点 来计算
    fun nextDayTime(): Long {
        // Sets the current date back to local midnight with the Date setters, then adds 24 hours.
        // For example, at 15:30 it returns today's 00:00 plus 86,400,000 ms, which is tomorrow's
        // midnight; milliseconds are not cleared, so up to 999 ms stay on the result.
        val currentTime = Date()
        currentTime.hours = 0
        currentTime.minutes = 0
        currentTime.seconds = 0
        //明天
        return currentTime.time + 24 * 60 * 60 * 1000
    }

    fun release() {
        map.entries.forEach {
            it.value.cancel()
        }
    }

    override fun convert(helper: BaseViewHolder, item: QjCommodityBean) {
        val pos = helper.layoutPosition
        //非会员价
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val vipPrice =
            if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(
                item.commodityPriceList[0].vipPrice
            ).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvPrice.text = vipPrice

        //会员价
        val btnPrice = helper.getView<TextView>(R.id.btnPrice)
        // Reads vipPrice, the same field as tvPrice above, and the next line appends decoded text
        // to it.
        val promotionPrice =
            if (item.commodityPriceList.isEmpty()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else NumberFormatUtils.formatStringPrecise(
                item.commodityPriceList[0].vipPrice
            ).removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        btnPrice.text = "$promotionPrice${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

        //商品名称
        val tvCommodityName = helper.getView<TextView>(R.id.tvCommodityName)
        val str = "${item.commodityName}"
        val txt = SpannableString(str)
        tvCommodityName.text = txt

        //图片
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val ot = RoundedCornersTransform(
            mContext, DensityUtils.dp2px(mContext, 14f).toFloat()
        )
        ot.setCorners(true, true, false, false)
        val options = RequestOptions().transform(
            CenterCrop(),
            ot
        )
        ImageLoader.load(
            mContext, ivProduct,
            item.commodityCoverUrl, options
        )

        //倒计时
        val endTime = nextDayTime()
        val minute = helper.getView<TextView>(R.id.paycoupon_endtime_minute)
        val second = helper.getView<TextView>(R.id.paycoupon_endtime_second)
        val test = helper.getView<TextView>(R.id.paycoupon_endtime_millisecond)
        val time = CountDownTimer2("")
        // The numbers given to start control how long the timer runs and how often it ticks; each
        // tick ignores its own time argument and uses endTime and the clock instead.
        time.start(100000, 1000, object :
            CountDownTimer2.TickListener {
            override fun onTick(time: Long) {
                val endTimei = endTime - System.currentTimeMillis()
                if (endTimei > 0) {
                    // Remaining milliseconds become whole seconds, for example 3,725,000 ms
                    // becomes 3725 s, which formatDuration splits into hour, minutes and second;
                    // these go into the views named minute, second and test, in that order.
                    val endTimeBean = EndTimeFormatter.formatDuration(endTimei / 1000)
                    minute.text = endTimeBean.hour
                    second.text = endTimeBean.minutes
                    test.text = endTimeBean.second
                } else {
                    minute.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    second.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    test.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            override fun onComplete(adPosition: String?) {

            }
        })

        //监听
        val vParent = helper.getView<View>(R.id.vParent)
        vParent.setTag(R.id.position, pos)
        vParent.setOnClickListener(listener)
        // Cancels the timer already started for this recycled row so that the old timer stops
        // writing to the same text views.
        if (map[vParent] != null) {
            map[vParent]?.cancel()
        }
        map[vParent] = time
    }
}
