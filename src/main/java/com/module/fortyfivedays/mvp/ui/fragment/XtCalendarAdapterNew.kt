/*
 * Binds the same two calendar cell types as CalendarAdapter, using the "_new" layouts and the
 * XtCalendarDataHelper cache with XtCalendarTextCallback for date labels. On top of the date
 * label, it greys out days before today. It also shows a tag label for severe weather, otherwise
 * for precipitation, and hides the tag otherwise. The icon is drawn by WeatherIconUtil from the
 * skycon's all field. The selection look follows item.selected, which the hosting screen sets
 * before notifying the adapter.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.tianqi.R
import unnamed.CalendarTextLoader
import unnamed.DateUtils2
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.XtCalendarDataHelper
import java.util.Date

/**
 * @Deacription 日历天气Adapter
 */
class XtCalendarAdapterNew(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * 日历数据源
     */
    val dataHelper: XtCalendarDataHelper =
        XtCalendarDataHelper.Companion.instance()

    /**
     * Starts the label load for one date. Exceptions thrown while starting it are printed and
     * swallowed so binding continues.
     */
    private fun setCalendarText(dateTime: Long, titleView: TextView, defaultText: String) {
        try {
            CalendarTextLoader.Companion
                .loadText(
                    mContext, Date(dateTime), XtCalendarTextCallback(
                        titleView, this, dateTime, defaultText
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only type 1 cells are bound; placeholders and any unknown type reach the empty else branch.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                // Requires every type 1 entity to be a D45WeatherX; anything else throws
                // ClassCastException.
                val itemBean = item as D45WeatherX
                // A cache hit, keyed by the date in milliseconds, sets the label at once and skips
                // the loader.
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

                // Past days take the third-level text colour, while today and later days take the
                // first-level one. Both branches set a colour because cells are recycled.
                val isBeforeToday = DateUtils2
                    .isBeforeToday(itemBean.date)
                if (isBeforeToday) {
                    helper.setTextColor(
                        R.id.text_date,
                        mContext.resources.getColor(R.color.app_theme_text_third_level)
                    )
                } else {
                    helper.setTextColor(
                        R.id.text_date,
                        mContext.resources.getColor(R.color.app_theme_text_first_level)
                    )
                }

                // Severe weather is checked first, so a condition matching both checks gets the
                // severe tag. A null skycon passes null into both checks.
                val severeWeatherTv: TextView = helper.getView<TextView>(R.id.text_water)
                if (WeatherIconUtil.isSevereWeather(itemBean.skycon?.all)) {
                    severeWeatherTv.visibility = View.VISIBLE
                    severeWeatherTv.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (WeatherIconUtil.isPrecipitation(itemBean.skycon?.all)) {
                    severeWeatherTv.visibility = View.VISIBLE
                    severeWeatherTv.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // GONE rather than INVISIBLE, so the tag frees its space in the cell.
                    severeWeatherTv.visibility = View.GONE
                }

                // The icon comes from skycon.all, which is null when skycon is null.
                helper.setImageDrawable(
                    R.id.image_icon_weather,
                    WeatherIconUtil.getWeatherBackground(
                        mContext,
                        itemBean.skycon?.all,
                        false
                    )
                )

                // Both branches set the background and isSelected explicitly so a recycled cell
                // does not keep the previous day's selection.
                if (itemBean.selected) {
                    helper.setBackgroundRes(
                        R.id.layout_item_calendar,
                        R.drawable.qj_bg_forty_item_calendar_selected
                    )
                    val layoutItemCalendar: RelativeLayout =
                        helper
                            .getView<RelativeLayout>(R.id.layout_item_calendar)
                    layoutItemCalendar.isSelected = true
                } else {
                    helper.setBackgroundRes(
                        R.id.layout_item_calendar,
                        R.drawable.qj_bg_forty_item_calendar_normal
                    )
                    val layoutItemCalendar: RelativeLayout =
                        helper
                            .getView<RelativeLayout>(R.id.layout_item_calendar)
                    layoutItemCalendar.isSelected = false
                }
            }

            else -> {}
        }
    }

    /**
     * Type ids 0 and 1 must match the entities' itemType values. dataHelper is already set by its
     * initializer before this block runs.
     */
    init {
        addItemType(
            0,
            R.layout.qj_item_calendar_empty_new
        )
        addItemType(
            1,
            R.layout.qj_item_calendar_days_new
        )
    }
}
