/*
 * Binds a life-index detail item into a strip of date tabs above a ViewPager2 of per-date detail
 * fragments. bindData rebuilds the shared fragmentList and lifeTabList from the bean's itemDatas,
 * with one fragment and one date per item in the same order. It then builds the indicator
 * navigator and refreshes the pager adapter, which wraps that same fragmentList instance. The
 * navigator reads lifeTabList for its tab count and titles, and a page-change callback forwards
 * pager events to the indicator and reports the selected item's name to changeListener. Tab
 * styling goes through setTextSelect, which TitleSelectListener calls when selection changes.
 */
package com.module.livinindex.holder

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.adapter.QjVP2FragmentAdapter
import com.module.livinindex.bean.QjLifeDetailWeatherHolderBean
import com.module.livinindex.databinding.QjViewLifeDetailWeatherLayoutBinding
import com.module.livinindex.fragment.QjLifeIndexDetailFragment
import com.pelnovo.tianqi.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import unnamed.DateFormatter2
import unnamed.DateUtils7
import unnamed.DensityUtils
import unnamed.LifeTitleChangeListener
import unnamed.MagicIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StringDecoder

/**
 * 说明：生活指数详情实况天气的适配器
 */
class QjLifeDetailWeatherHolder(view: View) : CommItemHolder<QjLifeDetailWeatherHolderBean>(view) {

    var binding: QjViewLifeDetailWeatherLayoutBinding =
        QjViewLifeDetailWeatherLayoutBinding.bind(view)

    /**
     * Built in init around fragmentList itself, so clearing and refilling that list in bindData
     * changes the pages once notifyDataSetChanged runs.
     */
    private val xtVp2FragmentAdapter: QjVP2FragmentAdapter
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Tab timestamps, kept index-aligned with fragmentList and with the bean's itemDatas.
     */
    private val lifeTabList: MutableList<Long> = ArrayList()

    init {
        // The cast requires the item view's context to be a FragmentActivity; any other context
        // throws ClassCastException when the holder is built.
        val activity = itemView.context as FragmentActivity
        xtVp2FragmentAdapter = QjVP2FragmentAdapter(activity, fragmentList)
        binding.lifeViewPager.adapter = xtVp2FragmentAdapter
    }

    /**
     * Last bound bean, kept so changePageSelected can map a pager position back to its item.
     */
    var dataBean: QjLifeDetailWeatherHolderBean? = null

    var changeListener : LifeTitleChangeListener ?= null

    /**
     * Looks up itemDatas at the selected position and passes that item's name to changeListener.
     * Nothing is reported when the bean, the list, the item or the listener is null, or when the
     * position is past the list's end.
     */
    private fun changePageSelected(position: Int){
        dataBean?.let {data ->
            data.itemDatas?.let {
                if(position < it.size){
                    val itemLife = it[position]
                    itemLife?.let {life ->
                        changeListener?.onTitleChanged(life.name)
                    }
                }
            }
        }
    }

    override fun bindData(
        data: QjLifeDetailWeatherHolderBean?,
        payloads: List<Any>
    ) {
        super.bindData(data, payloads)
        // Assigned before the null check, so binding null clears dataBean and later page
        // selections report nothing.
        dataBean = data
        data?.run {
            with(fragmentList) {
                clear()
            }
            with(lifeTabList) {
                clear()
            }
            val itemDatas = itemDatas
            // When itemDatas is null or empty, both lists stay cleared, but the adapter is not
            // notified and the indicator is not rebuilt.
            if (itemDatas != null && itemDatas.size > 0) {
                for (item in itemDatas) {
                    // The date and the fragment are appended together, so tab i and page i
                    // describe the same item; for example, three items give three tabs and three
                    // pages.
                    lifeTabList.add(item.date)
                    fragmentList.add(QjLifeIndexDetailFragment.newInstance(item))
                }
                // Built only after the lists are filled, because the navigator's getCount and
                // titles read lifeTabList.
                initMagicIndicator()
                xtVp2FragmentAdapter.notifyDataSetChanged()

                // Every successful bind returns the pager to the first page.
                binding.lifeViewPager.currentItem = 0
            }
        }
    }

    /**
     * Picks a tab label for a timestamp. It returns a decoded fixed string if the time falls
     * today, if it falls on the same day as now plus 86,400,000 ms (24*3600*1000, which fits in
     * Int before being added to the Long), or if it matches the day from DateUtils7.today().
     * Otherwise it returns formatDisplay's text. Any exception is printed and gives an empty
     * string.
     */
    private fun dateDesc(longTime: Long): String {
        try {
            if (DateUtils.isToday(longTime)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (DateFormatter2.isSameDay(longTime, Date().time + 24 * 3600 * 1000)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (DateFormatter2.isSameDay(DateUtils7.today().time, longTime)) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            return formatDisplay(Date(longTime))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Links the tab strip and the pager in both directions: tab clicks set the pager's current
     * item, and pager callbacks move the indicator.
     */
    private fun initMagicIndicator() {
        val indicatorHelper = MagicIndicatorHelper()

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return lifeTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(mContext)
                val customLayout: View =
                    LayoutInflater.from(mContext)
                        .inflate(com.pelnovo.tianqi.R.layout.qj_life_index_detail_tab, null)
                // Each tab is fixed at 125 dp wide, converted to pixels, with wrap-content height.
                val layoutParams = FrameLayout.LayoutParams(
                    DensityUtils.dp2px(mContext, 125f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                commonPagerTitleView.setContentView(customLayout, layoutParams)
                val dateDesc = commonPagerTitleView.findViewById<TextView>(R.id.textDateDesc)
                val dateTitle = commonPagerTitleView.findViewById<TextView>(R.id.tvDateTitle)
                val dieView = commonPagerTitleView.findViewById<View>(R.id.dl_line)

                if (lifeTabList != null) {
                    // The upper label comes from dateDesc and the lower one from formatDate, both
                    // for the same timestamp.
                    dateDesc.text = dateDesc(lifeTabList!![index])
                    dateTitle.text = formatDate(lifeTabList!![index])

                    // Only the last tab hides its divider, so separators appear between tabs and
                    // not after the final one.
                    if (index == lifeTabList!!.size - 1) {
                        dieView.visibility = View.GONE
                    } else {
                        dieView.visibility = View.VISIBLE
                    }
                }

                // The listener keeps this tab's two TextViews so that selection changes can
                // restyle them through setTextSelect.
                commonPagerTitleView.setOnPagerTitleChangeListener(
                    TitleSelectListener(this@QjLifeDetailWeatherHolder,dateDesc,dateTitle)

                )

                // The click is passed to the applog Tracker before the pager jumps to this tab's
                // page.
                commonPagerTitleView.setOnClickListener { v: View ->
                    Tracker.onClick(v)
                    if (binding.lifeViewPager != null) {
                        binding.lifeViewPager.setCurrentItem(index)
                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use the fixed 24 dp width set next, not the title's
                // width; it has 3 dp rounded ends in the theme blue.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setLineWidth(DensityUtils.dp2px(mContext, 24f).toFloat())
                indicator.setColors(ContextCompat.getColor(context, R.color.app_theme_blue_color))
                indicator.setRoundRadius(
                    DensityUtils.dp2px(mContext, 3f).toFloat()
                )
                return indicator
            }
        }

        binding.lifeIndicatorDetail.setNavigator(commonNavigator)
        indicatorHelper.attach(binding.lifeIndicatorDetail)

        // The indicator is not tied to the pager on its own, so each callback forwards the same
        // arguments to lifeIndicatorDetail, and onPageSelected also reports the title through
        // changePageSelected.
        binding.lifeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.lifeIndicatorDetail.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.lifeIndicatorDetail.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.lifeIndicatorDetail.onPageSelected(position)
                changePageSelected(position)
            }
        })
    }

    companion object {
        @JvmField
        val MM_DD_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 格式化一天的显示
         */
        private fun formatDate(date: Long): String {
            // Each call builds a new SimpleDateFormat from a decoded pattern with the default
            // locale, then formats the timestamp.
            return createFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(Date(date))
        }

        /**
         * 创建指定格式的时间Formatter
         */
        private fun createFormat(format: String): SimpleDateFormat {
            return SimpleDateFormat(format, Locale.getDefault())
        }


        /**
         * String.format gets the Date as its only argument, so every conversion in the decoded
         * format string must accept a Date.
         */
        fun formatDisplay(date: Date): String {
            return String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), date)
        }
    }

    /**
     * Same effect as assigning changeListener directly; passing null stops title reports.
     */
    fun setLifeTitleChangeListener(listener: LifeTitleChangeListener?){
        changeListener = listener
    }

    /**
     * A selected tab gets theme blue text in bold, and a deselected one gets the 50 text color in
     * the default typeface; the view's selected flag is set to match.
     */
    fun setTextSelect(titleText : TextView,status : Boolean){
        if(status){
            titleText.setSelected(true)
            titleText.setTextColor(mContext.getResources().getColor(R.color.app_theme_blue_color))
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }else{
            titleText.setSelected(false)
            titleText.setTypeface(Typeface.DEFAULT)
            titleText.setTextColor(mContext.getResources().getColor(R.color.app_theme_text_color_50))
        }
    }

}
