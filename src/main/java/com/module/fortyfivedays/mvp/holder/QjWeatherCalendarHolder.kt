/*
 * Binds a list item showing a paged weather calendar plus a panel with one day's details. bindData
 * stores the bean, splits its day list into up to four CalendarSelectFragment pages of 14 cells
 * inside a ViewPager2, rebuilds a page indicator that follows pager scrolling, and fills the panel
 * with the first day. The holder listens on the event bus: each QjCalendarSelectEvent writes the
 * chosen page and cell back into the stored bean and redraws the panel for the chosen day. The
 * assembleCalendar field is shared state, filled by initCalendar and read by getOptions for the
 * indicator page count, so initCalendar must run before initIndicator.
 */
package com.module.fortyfivedays.mvp.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.CommItemHolder
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.module.fortyfivedays.mvp.entity.TsCalendarItemEmptyEntity
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderCalendarBean
import com.module.fortyfivedays.mvp.ui.fragment.CalendarSelectFragment
import com.module.fortyfivedays.mvp.ui.fragment.adapter.QjCalendarPagerAdapter
import com.pelnovo.tianqi.R
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.enums.IndicatorStyle

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import unnamed.DensityUtils
import com.zhpan.indicator.option.IndicatorOptions
import unnamed.IndicatorMargin
import unnamed.StringDecoder
import unnamed.WeatherBgMapper
import unnamed.WeatherManager

class QjWeatherCalendarHolder(private val itemCalendarBinding: QjFortyfiveHolderItemCalendarBinding): CommItemHolder<Any>(itemCalendarBinding.root) {

    /**
     * Pages built by the last initCalendar call; getOptions takes the indicator's page count from
     * its size.
     */
    var assembleCalendar = ArrayList<CalendarSelectFragment>()

    /**
     * Replaced by a new instance on every initIndicator; the pager callback forwards scroll
     * offsets to whichever instance is current.
     */
    private var mIndicatorView: IndicatorView? = null

    /**
     * Bean from the last non-null bindData; getSelectEvent writes the user's selection into it, so
     * a later rebind restores that page and cell.
     */
    private var calendarBeanTs: TsWeatherHolderCalendarBean?= null

    init {
        // Registers this holder so getSelectEvent receives each posted QjCalendarSelectEvent.
        EventBus.getDefault().register(this)
    }

    @Subscriber
    fun getSelectEvent(eventXt: QjCalendarSelectEvent) {
        if (calendarBeanTs != null) {
            calendarBeanTs?.currentSelectPage = eventXt.currentPage
            calendarBeanTs?.currentSelectIndex = eventXt.selectPosition
        }
        assembleWeatherData(eventXt.weatherX)
    }

    /**
     * For today, the live current weather's sky and night flag pick the background, falling back
     * to the day's own forecast when none is available; any other day uses its daytime sky with
     * night forced to false.
     */
    fun setBackground(weatherX: D45WeatherX) {
        if (weatherX.isToday) {
            val current = WeatherManager.getInstance().getCurrentWeather()
            if (current != null)
                itemCalendarBinding.calendarSelectRoot.setBackgroundResource(WeatherBgMapper.resolveBackground(current.skycon, current.isNight))
            else
                itemCalendarBinding.calendarSelectRoot.setBackgroundResource(WeatherBgMapper.resolveBackground(weatherX.skycon?.day, weatherX.isNight()))
        } else {
            itemCalendarBinding.calendarSelectRoot.setBackgroundResource(WeatherBgMapper.resolveBackground(weatherX.skycon?.day, false))
        }
    }

    /**
     * Casts the untyped item to the calendar bean; a non-null item of another type throws
     * ClassCastException.
     */
    override fun bindData(any: Any?, payloads: MutableList<Any?>?) {
        bindData(any as TsWeatherHolderCalendarBean?, payloads)
    }

    /**
     * Order matters: initCalendar fills assembleCalendar before initIndicator reads its size. The
     * panel starts at the first entry of dataList, not at the stored selection, and a null bean
     * still rebuilds the indicator from the previous pages.
     */
    fun bindData(beanTs: TsWeatherHolderCalendarBean?, payloads: MutableList<Any?>?) {
        beanTs?.run {
            calendarBeanTs = beanTs
            initCalendar(beanTs)
        }
        if(beanTs != null){
            val list = beanTs.dataList
            if(list != null && list.isNotEmpty()){
                val weatherDayInfo = list[0]
                if(weatherDayInfo != null){
                    assembleWeatherData(weatherDayInfo)
                }
            }
        }
        initIndicator()
    }

    /**
     * Rebinds the detail button to this day as well, so the button opens whichever day the panel
     * last showed.
     */
    private fun assembleWeatherData(weatherDayInfo: D45WeatherX) {
        itemCalendarBinding.apply {
            ivLeftTips.text = "${weatherDayInfo.getDateDesc()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            tvTempMax.text = "${weatherDayInfo.maxTemp}"
            tvTempMin.text = "${weatherDayInfo.minTemp}"
            tvWeatherDay.text = weatherDayInfo.getDaySkyStatusDesc()
            ivRightTips.text = "${weatherDayInfo.getDateDesc()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            tvWeatherNight.text = weatherDayInfo.getNightSkyStatusDesc()
            //天气
            ivWeatherDay.setImageDrawable(weatherDayInfo.getSkycon(mContext))
            ivWeatherNight.setImageDrawable(weatherDayInfo.getNightSkycon(mContext))
            //风、湿度、气压
            textTopWindLevel.text = weatherDayInfo.windValue
            textDirectionWind.text = weatherDayInfo.windDirection
            textTopHumidity.text = weatherDayInfo.humidityValue
            // Pressure text and unit visibility change only when pressure is non-null; otherwise
            // both keep what the previous day set.
            weatherDayInfo.pressure?.run {
                textTopPressure.text = getPressure()
                if(TextUtils.equals(textTopPressure.text.toString(), StringDecoder.decode(byteArrayOf(),byteArrayOf()))){
                    textPressureUnit.visibility = View.GONE
                } else {
                    textPressureUnit.visibility = View.VISIBLE
                }
            }
            textGoToDetail.setOnClickListener(GoToDetailClickListener(weatherDayInfo, this@QjWeatherCalendarHolder))
        }
    }

    /**
     * Builds a fresh adapter and fresh fragments on every bind, so pages always reflect the bean's
     * current selection.
     */
    private fun initCalendar(calendarBean: TsWeatherHolderCalendarBean) {
        //加载日历
        val pagerAdapter = QjCalendarPagerAdapter(mContext as FragmentActivity)
        //组装日历数据动态填充天气
        assembleCalendar = assembleCalendar(calendarBean.dataList, calendarBean.currentSelectIndex, calendarBean.currentSelectPage)
        pagerAdapter.setList(assembleCalendar)
        itemCalendarBinding.calendarSelectPager.apply {
            adapter = pagerAdapter
            // Four offscreen pages cover every page assembleCalendar can produce, so no calendar
            // page is torn down while swiping.
            offscreenPageLimit = 4
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    mIndicatorView?.onPageScrolled(position,positionOffset,positionOffsetPixels)
                }
            })
            // Restores the page saved by getSelectEvent, or the bean's initial page on first bind.
            setCurrentItem(calendarBean.currentSelectPage)
        }
    }

    private fun initIndicator() {
        //初始化轮播器Indicator
        mIndicatorView = IndicatorView(mContext)
        // A freshly created view has no parent, so this branch runs on every call: the old
        // indicator is removed and the new one attached, which also gives it layoutIndicator's
        // layout params for the two helpers below.
        if(mIndicatorView!!.parent == null){
            itemCalendarBinding.layoutIndicator.removeAllViews()
            itemCalendarBinding.layoutIndicator.addView(mIndicatorView)
            //设置样式
            initIndicatorSliderMargin()
            initIndicatorGravity()
        }
        mIndicatorView!!.setIndicatorOptions(getOptions())
        mIndicatorView!!.notifyDataChanged()
    }

    private fun initIndicatorSliderMargin() {
        // Edits the params assigned by addView in place; left and top stay 0, right and bottom get
        // 8dp converted to pixels.
        val port = mIndicatorView?.layoutParams as ViewGroup.MarginLayoutParams?
        val srcMargins = IndicatorMargin.Margins(0, 0, DensityUtils.dpToPx(mContext, 8f),
            DensityUtils.dpToPx(mContext, 8f))
        port?.setMargins(
            srcMargins.left,
            srcMargins.top,
            srcMargins.right,
            srcMargins.bottom
        )
    }

    private fun initIndicatorGravity() {
        // The cast requires layoutIndicator to be a RelativeLayout, whose addView supplies
        // RelativeLayout.LayoutParams; any other parent type throws here.
        val params = mIndicatorView!!.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    /**
     * Resource dimensions arrive in pixels and are truncated to Int; pageSize equals the number of
     * built pages, 0 to 4, so the dots match the pager.
     */
    private fun getOptions(): IndicatorOptions {
        //指示器样式
        val mNormalWidth = mContext.resources.getDimension(R.dimen.xt_forty_five_banner_normal_indicator_width).toInt()
        val mSelectedWidth = mContext.resources.getDimension(R.dimen.xt_forty_five_banner_selected_indicator_width).toInt()
        val mIndicatorSpace = mContext.resources.getDimension(R.dimen.xt_forty_five_banner_indicator_space).toInt()
        val variable: IndicatorOptions = IndicatorOptions().apply {
            this.indicatorStyle = IndicatorStyle.ROUND_RECT
            this.setSliderWidth(mNormalWidth,mSelectedWidth)
            this.sliderRadius = DensityUtils.dpToPx(mContext,4f).toFloat()
            this.sliderHeight = 4
            this.setSliderColor(mContext.resources.getColor(R.color.whitle_30),mContext.resources.getColor(R.color.white))
            this.setSliderSpace(mIndicatorSpace)
            this.pageSize = assembleCalendar.size
        }
        return variable
    }

    /**
     * Lays the days out as a week-aligned grid of 14 cells per page. With w = getWeekIndex(), page
     * 0 gets w empty cells then 14 - w days; pages 1 and 2 take the next 14 days each; page 3
     * takes everything from 42 - w onward, so it can exceed 14. Building stops at the first page
     * with no days. Example with 45 days and w = 3: page 0 holds 3 blanks plus days 0-10, page 1
     * days 11-24, page 2 days 25-38, page 3 days 39-44 plus 8 blanks.
     */
    private fun assembleCalendar(
        mWeatherData: List<D45WeatherX>?,
        currentSelectIndex: Int,
        currentSelectPage: Int
    ): ArrayList<CalendarSelectFragment> {
        val calendar = ArrayList<CalendarSelectFragment>()
        if (mWeatherData == null || mWeatherData.isEmpty()) {
            return calendar
        }
        //获取第一个数据周X
        val firstWeatherInfo = mWeatherData[0]
        // w is the count of blank cells before the first day, and every later page boundary is
        // shifted back by it.
        val weatherDays = firstWeatherInfo.getWeekIndex()
        //按星期从第一行第一天开始填充
        val firstList = ArrayList<MultiItemEntity>().apply {
            //补充空行
            if(weatherDays > 0){
                for(index in 0 until weatherDays){
                    add(TsCalendarItemEmptyEntity())
                }
            }
            val tempWeatherDatas = getSubListItem(mWeatherData,0,14-weatherDays)
            if(tempWeatherDatas.isEmpty()){
                // No days at all for page 0 yields an empty page list, giving the indicator zero
                // pages.
                return calendar
            }
            addAll(tempWeatherDatas)
        }
        // The second argument is the selected cell, -1 meaning none. On page 0 a stored
        // non-negative index is kept; otherwise the first real day, sitting at cell w after the
        // blanks, is preselected.
        calendar.add(CalendarSelectFragment.newInstance(firstList, when{
            currentSelectPage == 0 -> {//未选中时默认选中第一天的数据
                if(currentSelectIndex >= 0) currentSelectIndex
                else weatherDays
            }
            else -> {//如果非当前页需要清除选中状态
                -1
            }
        }, 0))
        //填充第二页开始的日期
        val secondList = ArrayList<MultiItemEntity>().apply {
            val tempWeatherDatas = getSubListItem(mWeatherData,14-weatherDays,28-weatherDays)
            if(tempWeatherDatas.isEmpty()){
                return calendar
            }
            addAll(tempWeatherDatas)
            //补充空行
            addEmptyDataInList(this)
        }
        // A later page shows a selection only when a non-negative index was stored and that page
        // is the stored page; by default it stays unselected.
        calendar.add(CalendarSelectFragment.newInstance(secondList, when{
            currentSelectIndex < 0 -> {//默认情况下
                -1
            }else -> {//如果非当前页需要清除选中状态
                if(currentSelectPage == 1) currentSelectIndex
                else -1
            }
        }, 1))
        val thirdList = ArrayList<MultiItemEntity>().apply {
            val tempWeatherDatas = getSubListItem(mWeatherData,28-weatherDays,42-weatherDays)
            if(tempWeatherDatas.isEmpty()){
                return calendar
            }
            addAll(tempWeatherDatas)
            //补充空行
            addEmptyDataInList(this)
        }
        calendar.add(CalendarSelectFragment.newInstance(thirdList, when{
            currentSelectIndex < 0 -> {//默认情况下
                -1
            }else -> {//如果非当前页需要清除选中状态
                if(currentSelectPage == 2) currentSelectIndex
                else -1
            }
        }, 2))
        val fourthList = ArrayList<MultiItemEntity>().apply {
            val tempWeatherDatas = getSubListItem(mWeatherData,42-weatherDays,mWeatherData.size)
            if(tempWeatherDatas.isEmpty()){
                return calendar
            }
            addAll(tempWeatherDatas)
            //补充空行
            addEmptyDataInList(this)
        }
        calendar.add(CalendarSelectFragment.newInstance(fourthList, when{
            currentSelectIndex < 0 -> {//默认情况下
                -1
            }else -> {//如果非当前页需要清除选中状态
                if(currentSelectPage == 3) currentSelectIndex
                else -1
            }
        }, 3))

        return calendar
    }

    /**
     * Clamps to to the list size and returns an empty list when from is past the end; subList
     * returns a view backed by mWeatherData.
     */
    private fun getSubListItem(mWeatherData: List<D45WeatherX>, from: Int, to: Int): List<D45WeatherX> {
        return when {
            from >= mWeatherData.size -> ArrayList()//from开始大于最大值
            to > mWeatherData.size -> mWeatherData.subList(from,mWeatherData.size)//to大于最大值，取到最大值
            else -> mWeatherData.subList(from,to)//from小于最大值，to不大于最大值
        }
    }

    /**
     * Pads with empty cells up to 14; lists already holding 14 or more are left unchanged.
     * Example: 6 days receive 8 blanks.
     */
    private fun addEmptyDataInList(list: ArrayList<MultiItemEntity>) {
        if(list.size < 14){
            for (index in 1..(14-list.size)){
                list.add(TsCalendarItemEmptyEntity())
            }
        }
    }

}
