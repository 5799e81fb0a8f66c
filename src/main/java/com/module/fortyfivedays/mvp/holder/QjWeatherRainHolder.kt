/*
 * Binds the cumulative-rain list item. bindData checks the bean and its day list, then
 * setWeatherRainData picks a vertical or horizontal adapter by list size. It then counts the rain
 * days from the first entry dated today or earlier through the end of the list, and shows how many
 * days lie between today and that entry. Dates are compared as strings formatted by DateUtils3, so
 * only the calendar day matters, not the time.
 */
package com.module.fortyfivedays.mvp.holder

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.holder.CommItemHolder
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemRainBinding
import com.module.fortyfivedays.mvp.adapter.QjWeatherRainAdapter
import com.module.fortyfivedays.mvp.adapter.QjWeatherRainVerticalAdapter
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderRainBean
import java.text.ParseException
import java.util.Date
import unnamed.DateUtils3
import unnamed.DimensUtil
import unnamed.StringDecoder

/**
 * 累计降雨holder
 */
class QjWeatherRainHolder(itemRainBinding: QjFortyfiveHolderItemRainBinding) : CommItemHolder<Any>(itemRainBinding.root) {
    private val bindingView: QjFortyfiveHolderItemRainBinding
    override fun bindData(o: Any, list: List<Any>?) {
        bindData(o as TsWeatherHolderRainBean?, list)
    }

    @Throws(ParseException::class)
    private fun calculateRainDay(dayInfoList: List<D45RainDayInfo>) {
        //设置累计降雨天数
        var latestWetDay = 0
        // Shown as the latest-rain text when the list yields no entries to count.
        var dryDay = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stops at the first entry whose formatted date equals today's or that compareDate ranks
        // below today. If none matches, latestWetDay stays 0 and the whole list is counted.
        for (info in dayInfoList) {
            val date = info.date
            val todayStr = DateUtils3.todayString()
            val giveStr = DateUtils3.formatDate(Date(date))
            if (TextUtils.equals(todayStr, giveStr) || DateUtils3.compareDate(giveStr, todayStr) < 0) {
                latestWetDay = dayInfoList.indexOf(info)
                break
            }
        }
        // Example: five entries where the third is the first match gives subList(2, 5), so the
        // wet-day count is "3".
        val wetDayInfos = dayInfoList.subList(latestWetDay, dayInfoList.size)
        var wetDay = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (wetDayInfos.isNotEmpty()) {
            wetDay = wetDayInfos.size.toString()
            val dateMsec = wetDayInfos[0].date
            val day = differentDaysByMillisecond(dateMsec)
            // A zero-day difference uses its own text; any other difference shows the number
            // followed by a suffix.
            dryDay = if (day == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                day.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        bindingView.textContentRainDays.text = wetDay
        bindingView.textContentRainLatest.text = dryDay
    }

    /**
     * 设置降雨列表及累计降雨天数
     */
    private fun setWeatherRainData(dayInfoList: List<D45RainDayInfo>) {
        // The list is rebuilt before the counts are written, so both reflect the same dayInfoList.
        setAdapter(dayInfoList)
        //设置累计降雨天数
        var latestWetDay = 0
        var dryDay = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Same scan as in calculateRainDay: the first entry dated today or earlier sets the start
        // index, and 0 is kept when no entry matches.
        for (info in dayInfoList) {
            val date = info.date
            val todayStr = DateUtils3.todayString()
            val giveStr = DateUtils3.formatDate(Date(date))
            if (TextUtils.equals(todayStr, giveStr) || DateUtils3.compareDate(giveStr, todayStr) < 0) {
                latestWetDay = dayInfoList.indexOf(info)
                break
            }
        }
        val wetDayInfos = dayInfoList.subList(latestWetDay, dayInfoList.size)
        var wetDay = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (wetDayInfos.isNotEmpty()) {
            wetDay = wetDayInfos.size.toString()
            val dateMsec = wetDayInfos[0].date
            val day = differentDaysByMillisecond(dateMsec)
            dryDay = if (day == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                day.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        bindingView.textContentRainDays.text = wetDay
        bindingView.textContentRainLatest.text = dryDay
    }

    /**
     * Returns true for a date on the same day as today, and otherwise whatever compareDate reports
     * for the given date against today.
     */
    fun dateIsAfter(giveDate: Long): Boolean {
        val todayStr = DateUtils3.todayString()
        val giveStr = DateUtils3.formatDate(Date(giveDate))
        return if (TextUtils.equals(todayStr, giveStr)) {
            true
        } else DateUtils3.compareDate(giveStr, todayStr) < 0
    }

    @Throws(ParseException::class)
    fun differentDaysByMillisecond(date: Long): Int {
        // Formatting and parsing both dates again drops their time of day, so the difference is
        // between midnights.
        val todayStr = DateUtils3.formatDate(Date())
        val today = DateUtils3.dateFormat.parse(todayStr)
        val giveStr = DateUtils3.formatDate(Date(date))
        val giveDay = DateUtils3.dateFormat.parse(giveStr)
        // Divides by 86,400,000 ms and truncates toward zero. A later date gives a positive count
        // and an earlier one a negative count, for example -3 for three days before today.
        return ((giveDay.time - today.time) / (1000 * 60 * 60 * 24)).toInt()
    }

    fun bindData(beanTs: TsWeatherHolderRainBean?, payloads: List<Any?>?) {
        // Nothing is bound when payloads is null or the bean has no day list, so the views keep
        // their previous contents.
        if (payloads != null && beanTs != null && beanTs.dataBean != null) {
            val dayInfos = beanTs.dataBean
            if (dayInfos != null && dayInfos.isNotEmpty()) {
                setWeatherRainData(beanTs.dataBean!!)
            }
        }
    }

    fun setAdapter(dayInfo: List<D45RainDayInfo>) {
        var adapter: BaseQuickAdapter<D45RainDayInfo, BaseViewHolder>
        val layoutManager: LinearLayoutManager
        val layoutParams = bindingView.recyclerViewRain.layoutParams as ViewGroup.MarginLayoutParams
        // Fewer than six entries, for example five, use the vertical adapter with 8dp/3dp margins.
        // Six or more use the horizontal adapter with 20dp/15dp margins.
        if (dayInfo.size < 6) {
            adapter = QjWeatherRainVerticalAdapter(dayInfo.toMutableList())
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            layoutParams.topMargin = DimensUtil.dpToPx(mContext, 8f)
            layoutParams.bottomMargin = DimensUtil.dpToPx(mContext, 3f)
        } else {
            adapter = QjWeatherRainAdapter(dayInfo.toMutableList())
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            layoutParams.topMargin = DimensUtil.dpToPx(mContext, 20f)
            layoutParams.bottomMargin = DimensUtil.dpToPx(mContext, 15f)
        }
        bindingView.recyclerViewRain.layoutManager = layoutManager
        // Assigning the modified params back makes the RecyclerView request a new layout with the
        // new margins.
        bindingView.recyclerViewRain.layoutParams = layoutParams
        // A new adapter over a copy of the list is created on every bind.
        bindingView.recyclerViewRain.adapter = adapter
    }

    init {
        bindingView = itemRainBinding
    }
}
