/*
 * Binds one hourly forecast entry into a grid cell one fifth as wide as the screen minus 50dp,
 * showing an hour-range label, sky description, temperature and wind. bindData reads the bean's
 * hoursEntity, builds the label through dealTimeArea and picks a highlighted or transparent
 * background from isSelect. A click logs a statistic with the shown label, then reports index
 * through mCallback, so the owner sets both before clicks matter.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.QjPageId
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjViewItemHomeHour24Binding
import com.pelnovo.weather.main.bean.QjHourBean
import com.pelnovo.weather.main.bean.QjHours72Bean
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.NumberUtils
import unnamed.PositionSelectCallback
import unnamed.StringDecoder

class QjHomeHour24Holder : CommItemHolder<QjHourBean> {
    private val itemBinding: QjViewItemHomeHour24Binding
    var mCallback: PositionSelectCallback? = null
    /**
     * Passed unchanged to onPositionSelected, so a holder whose index was never assigned reports
     * -1.
     */
    var index = -1

    constructor(itemBinding: QjViewItemHomeHour24Binding) : super(itemBinding.root) {
        this.itemBinding = itemBinding
    }

    /**
     * Turns a two-character hour into a range ending one hour later, e.g. "14" gives "14-15".
     */
    fun dealTimeArea(currentTime: String): String {
        // 原始时间+1
        var timeNum: Int = NumberUtils.parseInt(currentTime) + 1
        // Wraps past midnight so "23" pairs with 0 rather than 24.
        if (timeNum >= 24) timeNum = 0
        if (currentTime.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            // Within this prefix case only a following hour of 10 uses "-", other hours use the
            // decoded separator.
            return if (timeNum == 10) currentTime + "-" + timeNum + "" else currentTime + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeNum + ""
        }
        // The midnight wrap from "23" gets a decoded suffix instead of "-0".
        return if (timeNum == 0) currentTime + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else currentTime + "-" + timeNum + ""
    }

    fun setCallback(callback: PositionSelectCallback?) {
        mCallback = callback
    }

    /**
     * Hides the connector line on the last cell.
     */
    fun setLastView() {
        itemBinding.lineView.visibility = View.GONE
    }

    override fun bindData(bean: QjHourBean, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        val params: ViewGroup.LayoutParams = itemBinding.rootView.layoutParams
        // E.g. a 1080px screen at density 3 leaves 1080-150=930px, so each cell is 186px.
        val screenWidth: Int = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 50f)
        val width: Int = screenWidth / 5 // 设置为可用宽度的5分之一
        params.width = width
        val hoursEntity: QjHours72Bean.HoursEntity = bean.hoursEntity
        if (TextUtils.isEmpty(hoursEntity.time) || hoursEntity.time.length < 2) {
            itemBinding.textDate.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // For this decoded time value the hour is taken from the entry's formatted date
            // instead of its time field.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == hoursEntity.time) {
                val dateBean = DateUtils.parseDate(hoursEntity.date ?: "")
                val tomStr: String? = DateUtils.formatDate(dateBean)
                itemBinding.textDate.text = dealTimeArea((tomStr as String).substring(0, 2))
            } else {
                itemBinding.textDate.text = dealTimeArea(hoursEntity.time.substring(0, 2))
            }
            if (bean.isSelect) {
                itemBinding.rootView.setBackgroundResource(R.drawable.qj_bg_home_hours)
            } else {
                itemBinding.rootView.setBackgroundColor(context.getResources().getColor(R.color.transparent))
            }
        }
        itemBinding.textWeatherStatus.text = hoursEntity.skyConDesc
        itemBinding.textTemperature.text = hoursEntity.temperValue.toString() + ""
        itemBinding.textWind.text = hoursEntity.windSpeedDirect
        itemBinding.textWindLevel.text = hoursEntity.windSpeed
        // Set on every bind so each click reads the holder's current index and label; failures in
        // logging or the callback are caught and printed instead of propagating.
        itemBinding.rootView.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            try {
                QjStatisticHelper.hour24Click(QjPageId.instance.pageId, itemBinding.textDate.text.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                mCallback?.onPositionSelected(index)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })
    }
}
