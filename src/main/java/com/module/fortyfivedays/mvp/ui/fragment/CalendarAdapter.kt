/*
 * Binds the cells of a 45-day weather calendar grid. Item type 0 inflates an empty placeholder
 * layout and type 1 a day cell backed by D45WeatherX. For a day cell, the date label comes from
 * the shared CalendarDataHelper text cache when that date is already there. Otherwise
 * CalendarTextLoader is asked for it with a CalendarTextCallback that holds the view, this
 * adapter, the date and a formatted fallback text. Then the weather icon, the status text and a
 * selected or normal background are applied from the item's own fields.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.tianqi.R
import unnamed.CalendarDataHelper
import unnamed.CalendarTextLoader
import java.util.Date

/**
 * @Deacription 日历天气Adapter
 */
class CalendarAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * 日历数据源
     */
    val dataHelper: CalendarDataHelper
    /**
     * Starts the label load for one date. Any exception thrown while starting it is printed and
     * swallowed, so the rest of the cell still binds.
     */
    private fun setCalendarText(dateTime: Long, titleView: TextView, defaultText: String) {
        try {
            CalendarTextLoader.Companion
                .loadText(
                    mContext, Date(dateTime), CalendarTextCallback(
                        titleView, this, dateTime, defaultText
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type 0 placeholders need nothing beyond their inflated layout, so only type 1 is handled and
     * other types fall through the when.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                // Relies on every type 1 entity being a D45WeatherX; any other class here throws
                // ClassCastException.
                val itemBean = item as D45WeatherX
                // The cache is keyed by the item's date in milliseconds. A hit sets the text
                // directly and skips the loader.
                if (dataHelper.getDateTextCache().containsKey(itemBean.date)) {
                    val date = dataHelper.getDateTextCache()[itemBean.date]
                    helper.setText(
                        R.id.text_date,
                        date
                    )
                } else {
                    setCalendarText(
                        itemBean.date,
                        helper.getView<View>(R.id.text_date) as TextView,
                        itemBean.getDateDesc(D45WeatherX.Companion.TYPE_DATE_FORMAT_CALENDAR)
                    )
                }
                helper.setImageDrawable(
                    R.id.image_icon_weather,
                    itemBean.getSkyconAll(mContext)
                )
                helper.setText(
                    R.id.text_weather_status,
                    itemBean.getWeatherAllStatus()
                )
                // Both branches set the background and isSelected explicitly because view holders
                // are recycled. Setting them in only one branch would let a reused cell keep the
                // previous day's selected look.
                if (itemBean.selected) {
                    helper.setBackgroundRes(
                        R.id.layout_item_calendar,
                        R.drawable.qj_bg_forty_item_calendar_selected
                    )
                    val layoutItemCalendar: LinearLayout =
                        helper.getView<LinearLayout>(R.id.layout_item_calendar)
                    layoutItemCalendar.isSelected = true
                } else {
                    helper.setBackgroundRes(
                        R.id.layout_item_calendar,
                        R.drawable.qj_bg_forty_item_calendar_normal
                    )
                    val layoutItemCalendar: LinearLayout =
                        helper.getView<LinearLayout>(R.id.layout_item_calendar)
                    layoutItemCalendar.isSelected = false
                }
            }
        }
    }

    /**
     * Type ids 0 and 1 must equal the itemType values the entities report, or the adapter has no
     * layout for them.
     */
    init {
        dataHelper = CalendarDataHelper.Companion.instance()
        addItemType(
            0,
            R.layout.qj_item_calendar_empty
        )
        addItemType(
            1,
            R.layout.qj_item_calendar_days
        )
    }
}
