/*
 * Shows a 45-day forecast block: a header with one day's day and night weather, and below it a
 * pager of up to four calendar fragments, each holding a 14-cell slice of the forecast, with an
 * indicator that tracks the pages. Construction inflates the layout, wires the pager and
 * indicator, then runs refreshData. refreshData may trim the list to start at today's week, fills
 * the header, rebuilds the pages and resizes the indicator. Later calendar selections arrive over
 * EventBus in getSelectEvent, which redraws only the header and records the selection on the
 * current calendar bean.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.module.fortyfivedays.databinding.QjItemFortyfiveDaysNewBinding
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.module.fortyfivedays.mvp.entity.TsCalendarItemEmptyEntity
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderCalendarBean
import com.module.fortyfivedays.mvp.ui.fragment.XtCalendarSelectFragmentNew
import com.module.fortyfivedays.mvp.ui.fragment.adapter.QjCalendarPagerAdapterNew
import com.pelnovo.tianqi.R
import com.zhpan.indicator.IndicatorView

import unnamed.DateUtils
import unnamed.DensityUtils
import com.zhpan.indicator.option.IndicatorOptions
import unnamed.IndicatorMargin
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.XtCalendarDataHelper

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class QjFortyFiveDaysItemViewNew : ConstraintLayout {
    /**
     * Pages currently handed to the pager adapter; replaced on every refreshCalendar and read by
     * getOptions for the indicator count.
     */
    var assembleCalendar: ArrayList<XtCalendarSelectFragmentNew>
    var mContext: Context

    /**
     * Set once in initData; the header views, pager and indicator container all come from it.
     */
    private var bindingView: QjItemFortyfiveDaysNewBinding? = null

    //日历pager适配器
    private var calendarPagerAdapter: QjCalendarPagerAdapterNew? = null

    /**
     * Rebuilt from the possibly trimmed data on each refreshData; getSelectEvent writes the
     * selected page and cell into it.
     */
    private var calendarBeanTs: TsWeatherHolderCalendarBean? = null
    /**
     * Position of the first isToday entry in the list given to refreshData, not in the trimmed
     * data; -1 after construction, and it keeps its previous value when no entry is today.
     */
    var today_index: Int//今天日期的的index
    /**
     * getWeekIndex of the today entry; used as the number of days kept before today when trimming,
     * and as page one's fallback selection.
     */
    var today_week_index: Int
    /**
     * Cached page fragments, created on first use and refreshed in place afterwards, so each page
     * position keeps one fragment instance.
     */
    var fragment1: XtCalendarSelectFragmentNew? = null
    var fragment2: XtCalendarSelectFragmentNew? = null
    var fragment3: XtCalendarSelectFragmentNew? = null
    var fragment4: XtCalendarSelectFragmentNew? = null
    /**
     * resetData may replace this with a subList, so it can be shorter than the list last passed to
     * refreshData.
     */
    private var data: List<D45WeatherX>
    /**
     * Assigned in initData before the first refreshData; PageChangeListener forwards scroll
     * offsets to it.
     */
    var mIndicatorView: IndicatorView? = null

    /**
     * The context must be a FragmentActivity, since initData casts it to one for the pager
     * adapter.
     */
    constructor(mContext: Context, data: List<D45WeatherX>) : super(mContext) {
        this.mContext = mContext
        this.data = data
        // initData already runs a full refresh here, before the assignments below, so that first
        // pass sees the JVM default of 0 for both indices.
        initData(mContext)
        // Registration lets getSelectEvent receive QjCalendarSelectEvent posts.
        EventBus.getDefault().register(this)
        //首次刷新之后再重置下标和日历列表
        today_week_index = -1
        today_index = -1
        assembleCalendar = ArrayList()
    }

    private fun initData(context: Context) {
        // Passing true attaches the inflated layout to this ConstraintLayout.
        bindingView = QjItemFortyfiveDaysNewBinding.inflate(LayoutInflater.from(context), this, true)
        calendarPagerAdapter = QjCalendarPagerAdapterNew(mContext as FragmentActivity)
        bindingView?.viewPager?.setAdapter(calendarPagerAdapter)
        //预加载4个页面
        bindingView?.viewPager?.setOffscreenPageLimit(4)
        bindingView?.viewPager?.run {
            // The callback holds this view so it can reach mIndicatorView.
            registerOnPageChangeCallback(PageChangeListener(this@QjFortyFiveDaysItemViewNew))
        }
        //添加轮播指示器
        mIndicatorView = IndicatorView(mContext).apply {
            // A newly constructed view has no parent, so this block runs each time; clearing
            // layoutIndicator first leaves exactly one indicator in it.
            if (parent == null) {
                bindingView?.layoutIndicator?.removeAllViews()
                bindingView?.layoutIndicator?.addView(this)
                // Read after addView, because the container supplies the layout params then; the
                // cast at the end requires layoutIndicator to be a RelativeLayout.
                val layoutParams = layoutParams as MarginLayoutParams?
                val indicatorMargin = IndicatorMargin.Margins(
                    0,
                    0,
                    DensityUtils.dpToPx(mContext, 8f),
                    DensityUtils.dpToPx(mContext, 8f)
                )
                layoutParams?.setMargins(
                    indicatorMargin.left,
                    indicatorMargin.top,
                    indicatorMargin.right,
                    indicatorMargin.bottom
                )
                (this.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Must come after the indicator exists, because refreshData ends in refreshIndicator,
        // which dereferences mIndicatorView with !!.
        refreshData(this.data)
    }

    /**
     * Same pager setup as in initData, with a fresh adapter.
     */
    private fun initCalendar() {
        calendarPagerAdapter = QjCalendarPagerAdapterNew(mContext as FragmentActivity)
        bindingView?.viewPager?.setAdapter(calendarPagerAdapter)
        //预加载4个页面
        bindingView?.viewPager?.setOffscreenPageLimit(4)
        bindingView?.viewPager?.run {
            registerOnPageChangeCallback(PageChangeListener(this@QjFortyFiveDaysItemViewNew))
        }
    }

    /**
     * 初始化轮播指示器
     */
    private fun initIndicator() {
        //添加轮播指示器
        mIndicatorView = IndicatorView(mContext).apply {
            // Same attachment, margins and centring as the indicator block in initData, but it
            // replaces mIndicatorView with a new instance.
            if (parent == null) {
                bindingView?.layoutIndicator?.removeAllViews()
                bindingView?.layoutIndicator?.addView(this)
                val layoutParams = layoutParams as MarginLayoutParams?
                val indicatorMargin = IndicatorMargin.Margins(
                    0,
                    0,
                    DensityUtils.dpToPx(mContext, 8f),
                    DensityUtils.dpToPx(mContext, 8f)
                )
                layoutParams?.setMargins(
                    indicatorMargin.left,
                    indicatorMargin.top,
                    indicatorMargin.right,
                    indicatorMargin.bottom
                )
                (this.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
    }

    /**
     * 轮播指示器初始化显示位置设置
     */
    private fun initIndicatorGravity() {
        (mIndicatorView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    /**
     * 轮播指示器间距设置
     */
    private fun initIndicatorSliderMargin() {
        // A null indicator or null params makes this cast yield null, so setMargins is skipped.
        val layoutParams = mIndicatorView?.layoutParams as MarginLayoutParams?
        val indicatorMargin = IndicatorMargin.Margins(
            0,
            0,
            DensityUtils.dpToPx(mContext, 8f),
            DensityUtils.dpToPx(mContext, 8f)
        )
        layoutParams?.setMargins(
            indicatorMargin.left,
            indicatorMargin.top,
            indicatorMargin.right,
            indicatorMargin.bottom
        )
    }

    /**
     * Called after refreshCalendar so that getOptions counts the freshly built pages.
     */
    private fun refreshIndicator() {
        mIndicatorView!!.setIndicatorOptions(getOptions())
        mIndicatorView!!.notifyDataChanged()
    }

    /**
     * 刷新数据
     */
    fun refreshData(d45WeatherXs: List<D45WeatherX>) {
        this.data = d45WeatherXs
        // Must run first: it locates today and may trim this.data, which the calendar bean below
        // is built from.
        resetData()
        // Reads from the untrimmed parameter list, where today_index was found, and falls back to
        // the first entry only when today_index is -1; an empty list throws
        // IndexOutOfBoundsException here.
        var weatherX: D45WeatherX? = d45WeatherXs[if (today_index == -1) 0 else today_index]
        weatherX?.run {
            val time_min_max = DateUtils.formatRelativeDate(this.date)//今明前日期
            bindingView?.dayTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The day panel shows maxTemp and the night panel minTemp; getWeatherBackground gets
            // false for the day icon and true for the night icon.
            bindingView?.dayTemp?.text = "${this.maxTemp}"
            bindingView?.dayDesc?.text = WeatherIconUtil.getWeatherLabel(this.skycon?.day)
            bindingView?.dayIcon?.setImageDrawable(
                WeatherIconUtil.getWeatherBackground(
                    mContext,
                    this.skycon?.day,
                    false
                )
            )

            bindingView?.nightTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bindingView?.nightTemp?.text = "${this.minTemp}"
            bindingView?.nightDesc?.text = WeatherIconUtil.getWeatherLabel(this.skycon?.night)
            bindingView?.nightIcon?.setImageDrawable(
                WeatherIconUtil.getWeatherBackground(
                    mContext,
                    this.skycon?.night,
                    true
                )
            )
            // Rebound on each refresh so a tap opens details for the day currently shown in the
            // header.
            bindingView?.bottomView?.setOnClickListener(DayClickListener(this@QjFortyFiveDaysItemViewNew, this))
        }
        // Built from this.data, the possibly trimmed list, whereas the header above used the full
        // list.
        calendarBeanTs = TsWeatherHolderCalendarBean(data)
        calendarBeanTs?.run {
            refreshCalendar(this@run)
        }
        refreshIndicator()
    }

    private fun refreshCalendar(beanTs: TsWeatherHolderCalendarBean) {
        val dayDataList = beanTs.dataList
        val currentSelectIndex = beanTs.currentSelectIndex
        val currentSelectPage = beanTs.currentSelectPage
        assembleCalendar = assembleCalendar(
            dayDataList, currentSelectIndex, currentSelectPage
        )
        // A full notify is used because the page count can change anywhere from zero to four
        // between refreshes.
        calendarPagerAdapter?.resetData(assembleCalendar)
        calendarPagerAdapter?.notifyDataSetChanged()
        // The bean's currentSelectPage decides which page the pager shows, matching the page whose
        // fragment got the selected cell.
        bindingView?.viewPager?.setCurrentItem(beanTs.currentSelectPage)
    }

    /**
     * 设置指示器的数量和样式
     */
    private fun getOptions(): IndicatorOptions {
        // getDimension returns pixels as a float; each value is truncated to Int.
        val normalIndicatorWidth =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_normal_indicator_width).toInt()
        val selectedIndicatorWidth =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_selected_indicator_width).toInt()
        val indicatorSpace =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_indicator_space).toInt()
        val options = IndicatorOptions()
        options.apply {
            indicatorStyle = 4
            setSliderWidth(normalIndicatorWidth, selectedIndicatorWidth)
            sliderRadius = DensityUtils.dpToPx(mContext, 4f).toFloat()
            sliderHeight = 4
            // The first colour is for unselected slots and the second for the selected one, as
            // with setSliderWidth above.
            setSliderColor(
                mContext.resources.getColor(R.color.app_theme_text_white_color_40),
                mContext.resources.getColor(R.color.app_theme_text_white_color)
            )
            sliderGap = indicatorSpace
            // One slot per page actually built, so this must be read after assembleCalendar is
            // reassigned.
            pageSize = assembleCalendar.size
        }
        return options
    }

    private fun resetData() {
        // Only the first isToday match counts; if none matches, today_index keeps whatever value
        // it had.
        for (i in 0..data.size - 1) {
            if (data[i].isToday) {
                today_index = i
                break
            }
        }
        // An out-of-range index, such as -1 when no today entry was ever found, leaves data
        // untrimmed and today_week_index unchanged.
        if (today_index >= data.size || today_index < 0) {

        } else {
            today_week_index = data[today_index].getWeekIndex()
            // Drops everything before today's week so the calendar starts today_week_index days
            // before today; for example, today_index 10 and today_week_index 3 keep entries from
            // index 7. When today_index is not greater, the list already starts no earlier than
            // that point and is left whole.
            if (today_index > today_week_index) {
                data = data.subList(today_index - today_week_index, data.size)
            }
        }
    }

    //日历改变后更新头部
    @Subscriber
    fun getSelectEvent(eventXt: QjCalendarSelectEvent) {
        // The selection is kept on the current bean only; the pager is not rebuilt here, and
        // refreshData replaces the bean with a new one.
        calendarBeanTs?.run {
            this.currentSelectPage = eventXt.currentPage
            this.currentSelectIndex = eventXt.selectPosition
        }
        val weatherX = eventXt.weatherX

        val time_min_max = DateUtils.formatRelativeDate(weatherX.date)//今明前日期
        bindingView?.dayTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bindingView?.dayTemp?.text = "${weatherX.maxTemp}"
        bindingView?.dayDesc?.text = WeatherIconUtil.getWeatherLabel(weatherX.skycon?.day)
        bindingView?.dayIcon?.setImageDrawable(
            WeatherIconUtil.getWeatherBackground(
                mContext,
                weatherX.skycon?.day,
                false
            )
        )

        bindingView?.nightTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bindingView?.nightTemp?.text = "${weatherX.minTemp}"
        bindingView?.nightDesc?.text = WeatherIconUtil.getWeatherLabel(weatherX.skycon?.night)
        bindingView?.nightIcon?.setImageDrawable(
            WeatherIconUtil.getWeatherBackground(
                mContext,
                weatherX.skycon?.night,
                true
            )
        )
        // Rebinds the detail tap to the newly selected day.
        bindingView?.bottomView?.setOnClickListener(DayClickListener(this@QjFortyFiveDaysItemViewNew, weatherX))
    }

    private fun assembleCalendar(
        weatherHoursList: List<D45WeatherX>?, currentSelectIndex: Int, currentSelectPage: Int
    ): ArrayList<XtCalendarSelectFragmentNew> {
        // The helper's cache is cleared on every call, even when the method then returns no pages.
        XtCalendarDataHelper.getInstance().getCache().clear()
        var fragmentList = ArrayList<XtCalendarSelectFragmentNew>()
        // Null or empty input yields no pages.
        if (weatherHoursList == null || weatherHoursList.isEmpty()) return fragmentList
        val weatherDayInfoDefult = weatherHoursList[0]
        // The first entry's weekIndex is the number of blank leading cells on page one, and it
        // shifts every later slice boundary by the same amount.
        val weekIndex = weatherDayInfoDefult.getWeekIndex()

        val listFragment1 = ArrayList<MultiItemEntity>()
        // The guard keeps the do-while from adding a blank when weekIndex is 0; otherwise exactly
        // weekIndex blanks are added.
        if (weekIndex > 0) {
            var i = 0
            do {
                listFragment1.add(TsCalendarItemEmptyEntity())
            } while (++i < weekIndex)
        }
        // Page one takes 14 - weekIndex days, so blanks plus days total 14 when enough data
        // exists; for example, weekIndex 3 gives 3 blanks followed by days 0 to 10.
        val item1ListOneToChange = getSubListItem(weatherHoursList, 0, 14 - weekIndex)
        if (item1ListOneToChange.isNotEmpty()) {
            listFragment1.addAll(item1ListOneToChange)
        } else {
            // An empty slice ends assembly, so the result holds only the pages built so far; the
            // same check guards each later page.
            return fragmentList
        }
        var assembleIndexView1SelectIndex = -1
        // Only the page equal to currentSelectPage receives currentSelectIndex, and page one alone
        // falls back to today_week_index when that index is negative. Every other page gets -1, as
        // does every page when currentSelectPage is outside 0 to 3.
        when (currentSelectPage) {
            0 -> {
                if (currentSelectIndex >= 0) {
                    assembleIndexView1SelectIndex = currentSelectIndex
                } else {
                    assembleIndexView1SelectIndex = today_week_index
                }
            }

            1 -> {
                assembleIndexView1SelectIndex = -1
            }

            2 -> {
                assembleIndexView1SelectIndex = -1
            }

            3 -> {
                assembleIndexView1SelectIndex = -1
            }

            else -> {

            }
        }
        // The fragment is created once and then refreshed in place; the last argument is its page
        // position.
        if (this.fragment1 == null) {
            this.fragment1 = XtCalendarSelectFragmentNew.newInstance(
                listFragment1, assembleIndexView1SelectIndex, 0
            )
        } else {
            this.fragment1?.refreshData(
                listFragment1, assembleIndexView1SelectIndex, 0
            )
        }
        fragmentList.add(fragment1!!)

        val listFragment2 = ArrayList<MultiItemEntity>()
        // With weekIndex 3, page two covers days 11 to 24, page three 25 to 38 and page four 39 to
        // the end; for 45 entries, page four gets 6 days plus 8 blanks.
        val item2List = getSubListItem(weatherHoursList, 14 - weekIndex, 28 - weekIndex)
        if (item2List.isNotEmpty()) {
            listFragment2.addAll(item2List)
        } else {
            return fragmentList
        }
        // Trailing blanks pad the page to 14 cells; page one is not padded this way.
        addEmptyDataInList(listFragment2)
        var assembleIndexView2SelectIndex = -1
        when (currentSelectPage) {
            0 -> {
                assembleIndexView2SelectIndex = -1
            }

            1 -> {
                if (currentSelectIndex >= 0) {
                    assembleIndexView2SelectIndex = currentSelectIndex
                } else {
                    assembleIndexView2SelectIndex = -1
                }
            }

            2 -> {
                assembleIndexView2SelectIndex = -1
            }

            3 -> {
                assembleIndexView2SelectIndex = -1
            }

            else -> {

            }
        }

        if (this.fragment2 == null) {
            this.fragment2 = XtCalendarSelectFragmentNew.newInstance(
                listFragment2, assembleIndexView2SelectIndex, 1
            )
        } else {
            this.fragment2?.refreshData(
                listFragment2, assembleIndexView2SelectIndex, 1
            )
        }
        fragmentList.add(fragment2!!)

        val listFragment3 = ArrayList<MultiItemEntity>()
        val item3List = getSubListItem(weatherHoursList, 28 - weekIndex, 42 - weekIndex)
        if (item3List.isNotEmpty()) {
            listFragment3.addAll(item3List)
        } else {
            return fragmentList
        }
        addEmptyDataInList(listFragment3)
        var assembleIndexView3SelectIndex = -1
        when (currentSelectPage) {
            0 -> {
                assembleIndexView3SelectIndex = -1
            }

            1 -> {
                assembleIndexView3SelectIndex = -1
            }

            2 -> {
                if (currentSelectIndex >= 0) {
                    assembleIndexView3SelectIndex = currentSelectIndex
                } else {
                    assembleIndexView3SelectIndex = -1
                }
            }

            3 -> {
                assembleIndexView3SelectIndex = -1
            }

            else -> {

            }
        }
        if (this.fragment3 == null) {
            this.fragment3 = XtCalendarSelectFragmentNew.newInstance(
                listFragment3, assembleIndexView3SelectIndex, 2
            )
        } else {
            this.fragment3?.refreshData(
                listFragment3, assembleIndexView3SelectIndex, 2
            )
        }
        fragmentList.add(fragment3!!)

        val listFragment4 = ArrayList<MultiItemEntity>()
        // The last page takes every remaining entry, so it exceeds 14 cells when the list is
        // longer than 56 - weekIndex.
        val item4List = getSubListItem(weatherHoursList, 42 - weekIndex, weatherHoursList.size)
        if (item4List.isNotEmpty()) {
            listFragment4.addAll(item4List)
        } else {
            return fragmentList
        }
        addEmptyDataInList(listFragment4)
        var assembleIndexView4SelectIndex = -1
        when (currentSelectPage) {
            0 -> {
                assembleIndexView4SelectIndex = -1
            }

            1 -> {
                assembleIndexView4SelectIndex = -1
            }

            2 -> {
                assembleIndexView4SelectIndex = -1
            }

            3 -> {
                if (currentSelectIndex >= 0) {
                    assembleIndexView4SelectIndex = currentSelectIndex
                } else {
                    assembleIndexView4SelectIndex = -1
                }
            }

            else -> {

            }
        }
        if (this.fragment4 == null) {
            this.fragment4 = XtCalendarSelectFragmentNew.newInstance(
                listFragment4, assembleIndexView4SelectIndex, 3
            )
        } else {
            this.fragment4?.refreshData(
                listFragment4, assembleIndexView4SelectIndex, 3
            )
        }
        fragmentList.add(fragment4!!)

        return fragmentList
    }

    /**
     * Adds 14 - size blanks; for example, 6 items gain 8. Lists already at 14 or more are left
     * untouched.
     */
    private fun addEmptyDataInList(list: ArrayList<MultiItemEntity>) {
        if (list.size < 14) {
            for (i in 1..14 - list.size) {
                list.add(TsCalendarItemEmptyEntity())
            }
        }
    }

    /**
     * A start at or past the end yields an empty list, which callers treat as no more pages; the
     * end is clamped to the list size.
     */
    private fun getSubListItem(weatherHoursList: List<D45WeatherX>, fromIdx: Int, endIdx: Int): List<D45WeatherX> {
        if (fromIdx >= weatherHoursList.size) {
            return ArrayList()
        }
        return weatherHoursList.subList(fromIdx, if (endIdx > weatherHoursList.size) weatherHoursList.size else endIdx)
    }

    /**
     * Fills the header for one day the same way refreshData and getSelectEvent do, including the
     * detail tap target.
     */
    private fun assembleWeatherData(weatherDayInfo: D45WeatherX) {
        val time_min_max = DateUtils.formatRelativeDate(weatherDayInfo.date)//今明前日期
        bindingView?.dayTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bindingView?.dayTemp?.text = "${weatherDayInfo.maxTemp}"
        bindingView?.dayDesc?.text = WeatherIconUtil.getWeatherLabel(weatherDayInfo.skycon?.day)
        bindingView?.dayIcon?.setImageDrawable(
            WeatherIconUtil.getWeatherBackground(
                mContext,
                weatherDayInfo.skycon?.day,
                false
            )
        )

        bindingView?.nightTitle?.text = time_min_max + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bindingView?.nightTemp?.text = "${weatherDayInfo.minTemp}"
        bindingView?.nightDesc?.text = WeatherIconUtil.getWeatherLabel(weatherDayInfo.skycon?.night)
        bindingView?.nightIcon?.setImageDrawable(
            WeatherIconUtil.getWeatherBackground(
                mContext,
                weatherDayInfo.skycon?.night,
                true
            )
        )
        bindingView?.bottomView?.setOnClickListener(DayClickListener(this@QjFortyFiveDaysItemViewNew, weatherDayInfo))
    }
}
