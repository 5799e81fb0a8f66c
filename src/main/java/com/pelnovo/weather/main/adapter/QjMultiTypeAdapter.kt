/*
 * Drives the home weather list: each item's viewType integer selects the holder class and layout
 * in onCreateViewHolder. Every bind passes the item, the cache flag and any payloads to that
 * holder's bindData. Callers swap the whole list with replace or a single card with
 * updateItemBeanData, and can ask for partial redraws with a ViewType payload. Holders for types
 * 1, 7 and 41 are remembered when created, so the hosting screen can reach the main card, the news
 * list and its tab status, and the banner; onDestroy drops these references.
 */
package com.pelnovo.weather.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemAdHolder
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_res.holder.CommItemYywHolder
import com.comm.widget.recyclerview.ChildRecyclerView
import com.module.weathernews.QjNewsFrameLayout
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjItemHome24hourNewBinding
import com.pelnovo.weather.databinding.QjItemHome45dayWeather2Binding
import com.pelnovo.weather.databinding.QjItemHome45dayWeatherBinding
import com.pelnovo.weather.databinding.QjItemHome45dayWeatherNewBinding
import com.pelnovo.weather.databinding.QjItemHomeSurroundingCityBinding
import com.pelnovo.weather.databinding.QjItemHomeWeatherListBinding
import com.pelnovo.weather.databinding.QjItemThreeDaysWeatherBinding
import com.pelnovo.weather.databinding.QjItemWeatherVideoBinding
import com.pelnovo.weather.databinding.QjLayoutItemHome15DayBinding
import com.pelnovo.weather.databinding.QjLayoutItemHome24HourBinding
import com.pelnovo.weather.databinding.QjLayoutItemHome3DayBinding
import com.pelnovo.weather.databinding.QjLayoutItemHomeAirQualityBinding
import com.pelnovo.weather.databinding.QjLayoutItemHomeBinding
import com.pelnovo.weather.databinding.QjLayoutItemPlaceHolderHolderBinding
import com.pelnovo.weather.databinding.QjLayoutItemWeatherChartBinding
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import com.pelnovo.weather.main.holder.QjHomeItemHolder
import com.pelnovo.weather.main.holder.QjHomeThreeDaysHolder
import com.pelnovo.weather.main.holder.item.QjHome15DayHolder
import com.pelnovo.weather.main.holder.item.QjHome24HourHolder2
import com.pelnovo.weather.main.holder.item.QjHome3DayHolder
import com.pelnovo.weather.main.holder.item.QjHomeAirQualityHolder
import com.pelnovo.weather.main.holder.item.QjHomeDay45ItemHolder
import com.pelnovo.weather.main.holder.item.QjHomeDay45ItemHolderNew
import com.pelnovo.weather.main.holder.item.QjHomeEveryDayItemHolder
import com.pelnovo.weather.main.holder.item.QjHomeHours24ItemHolder
import com.pelnovo.weather.main.holder.item.QjHomeWeatherListHolder
import com.pelnovo.weather.main.holder.item.QjHomeWeatherVideoHolder
import com.pelnovo.weather.main.holder.item.QjPlaceHolderHolder
import com.pelnovo.weather.main.holder.item.QjSurroundingCityItemHolder
import com.pelnovo.weather.main.holder.item.QjWeatherChartItemHolder
import com.pelnovo.weather.main.holder.item.QjWeatherComNewsItemHolder
import com.pelnovo.weather.main.holder.item.QjWeatherVideoBannerItemHolder
import unnamed.StatisticCallback
import unnamed.TabStatusListener
import unnamed.VideoCardCallback

/**
 * 首页天气列表：按 CommItemBean.getViewType() 创建各类卡片，局部刷新时以 ViewType 作为 payload
 */
class QjMultiTypeAdapter(
    private val mActivity: Activity?,
    val mFragment: Fragment,
    private var mList: MutableList<CommItemBean>?,
    private val mFlag: String?
) : RecyclerView.Adapter<CommItemHolder<*>>() {

    /** 局部刷新的类型（notifyItemChanged 的 payload） */
    enum class ViewType {
        /**
         * Within this class only NEWS_ITEM is sent, by notifyNewsItem; any payload that arrives is
         * handed to the holder's bindData unchanged.
         */
        ALL, DATA, UPDATE, AD, AD_UPDATE, REAL_TIME, MINUTELY_RAIN, LOCATION, SATELLITE, ATTACHED,
        VIDEO, WEATHER_VIDEO, SURROUNDING, NEWS_ITEM, NEWS_COLLAPSED, NEWS_EXPANDED
    }

    /**
     * Read when a holder is created, not when it is bound, so setFragmentCallback has to run
     * before the list is first laid out. Without a callback, types 401 to 404 and 3 fall through
     * to the later checks in onCreateViewHolder.
     */
    private var mCallback: VideoCardCallback? = null
    /**
     * Given only to holders created for the yyw view types, and only as it was at their creation.
     */
    private var mStatisticCallback: StatisticCallback? = null
    /**
     * Set whenever onCreateViewHolder builds a type 1 holder, so if RecyclerView creates more than
     * one, this holds the last created.
     */
    private var mHomeItemHolder: QjHomeItemHolder? = null
    private var mNewsHolder: QjWeatherComNewsItemHolder? = null
    private var mBannerHolder: QjWeatherVideoBannerItemHolder? = null
    /**
     * Applied to a holder before every bind, so a new flag from replace reaches rows through the
     * full rebind that notifyDataSetChanged triggers.
     */
    private var isCacheData = false

    fun setFragmentCallback(callback: VideoCardCallback?) {
        mCallback = callback
    }

    fun setStatisticCallback(callback: StatisticCallback?) {
        mStatisticCallback = callback
    }

    fun replace(list: MutableList<CommItemBean>?, isCache: Boolean) {
        // The caller's list object is kept by reference, not copied; a null list makes the item
        // count zero.
        mList = list
        isCacheData = isCache
        notifyDataSetChanged()
    }

    /** 用同类型的新数据替换列表中的旧数据 */
    fun updateItemBeanData(itemBean: CommItemBean?) {
        val list = mList ?: return
        if (itemBean == null) return
        // Replaces the first item whose viewType equals the new bean's. With no such item, or a
        // null list or bean, nothing changes. The single redraw carries no payload, so the holder
        // receives an empty payload list.
        val position = getPosition(itemBean.viewType)
        if (position < 0) return
        list[position] = itemBean
        notifyItemChanged(position)
    }

    fun getHomeItemBean(): QjHomeItemBean? {
        // Returns the first home item bean in the list, or null when the list is null or holds
        // none.
        return mList?.firstOrNull { it is QjHomeItemBean } as QjHomeItemBean?
    }

    fun getHomeItemHolder(): QjHomeItemHolder? = mHomeItemHolder

    //根据指定的类型 获取到该类型在列表中对应的位置
    fun getPosition(viewType: Int): Int {
        // Scans from the start, so with duplicate view types the earliest index wins, and -1 means
        // absent or no list. For example, with items of types 1, 401 and 7, getPosition(7) returns
        // 2.
        val list = mList ?: return -1
        for (i in list.indices) {
            if (list[i].viewType == viewType) {
                return i
            }
        }
        return -1
    }

    /**
     * Null until a type 7 holder has been created, and again after onDestroy.
     */
    fun getCurrentChildRecyclerView(): ChildRecyclerView? = mNewsHolder?.recyclerView

    fun getCurrentTabStatus(): TabStatusListener? {
        // Looks only at the first child of the news holder's layoutContainer. If that child is not
        // a news frame layout, or the holder or container is missing, the result is null.
        val container = mNewsHolder?.itemView?.findViewById<ViewGroup>(R.id.layoutContainer) ?: return null
        val newsView = if (container.childCount > 0) container.getChildAt(0) else null
        return (newsView as? QjNewsFrameLayout)?.currentTabStatus
    }

    fun setNewsBackground(isSolarTerm: Boolean) {
        mNewsHolder?.setNewsBackground(isSolarTerm)
    }

    fun notifyNewsItem() {
        // Uses the same type number 7 that onCreateViewHolder maps to the news holder. It sends
        // NEWS_ITEM so the holder receives it in payloads instead of an empty list, and does
        // nothing when no such item exists.
        val position = getPosition(7)
        if (position >= 0) {
            notifyItemChanged(position, ViewType.NEWS_ITEM)
        }
    }

    fun startBanner(areaCode: String?) {
        // Acts only once a banner holder has been created for type 41, and only on the last one
        // created.
        mBannerHolder?.startBanner()
    }

    fun stopBanner(areaCode: String?) {
        mBannerHolder?.stopBanner()
    }

    fun onDestroy() {
        // Stops the banner before the reference is dropped; after that, startBanner and stopBanner
        // can no longer reach it.
        mBannerHolder?.stopBanner()
        mBannerHolder = null
        mHomeItemHolder = null
        mNewsHolder = null
    }

    override fun getItemCount(): Int = mList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val list = mList
        // Out-of-range positions or a missing list report type 0 instead of throwing.
        if (position < 0 || list == null || position >= list.size) {
            return 0
        }
        return list[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val callback = mCallback
        // Branches are tried in order and the first match wins. Types 401 to 404 and 3 need a
        // callback and type 41 needs an activity. Otherwise they fall through to the ad and yyw
        // checks, and finally to a bare TextView holder.
        return when {
            viewType == 1 -> QjHomeItemHolder(QjLayoutItemHomeBinding.inflate(inflater, parent, false), mFragment, callback)
                .also { mHomeItemHolder = it }
            viewType == 401 && callback != null -> QjHome24HourHolder2(QjLayoutItemHome24HourBinding.inflate(inflater, parent, false), mFragment, callback)
            viewType == 402 && callback != null -> QjHome3DayHolder(QjLayoutItemHome3DayBinding.inflate(inflater, parent, false), mFragment, callback)
            viewType == 403 && callback != null -> QjHome15DayHolder(QjLayoutItemHome15DayBinding.inflate(inflater, parent, false), mFragment, callback)
            viewType == 404 && callback != null -> QjHomeAirQualityHolder(QjLayoutItemHomeAirQualityBinding.inflate(inflater, parent, false), mFragment, callback)
            viewType == 3 && callback != null -> QjHomeHours24ItemHolder(QjItemHome24hourNewBinding.inflate(inflater, parent, false), mFragment, callback)
            viewType == 2 -> QjHomeEveryDayItemHolder(QjItemHome45dayWeatherBinding.inflate(inflater, parent, false), mFragment)
            viewType == 15 -> QjHomeThreeDaysHolder(QjItemThreeDaysWeatherBinding.inflate(inflater, parent, false))
            viewType == 16 -> QjWeatherChartItemHolder(QjLayoutItemWeatherChartBinding.inflate(inflater, parent, false), mFragment)
            viewType == 20 -> QjHomeDay45ItemHolder(QjItemHome45dayWeather2Binding.inflate(inflater, parent, false), mFragment)
            viewType == 21 -> QjHomeDay45ItemHolderNew(QjItemHome45dayWeatherNewBinding.inflate(inflater, parent, false), mFragment)
            viewType == 22 -> QjSurroundingCityItemHolder(QjItemHomeSurroundingCityBinding.inflate(inflater, parent, false))
            viewType == 23 -> QjHomeWeatherListHolder(QjItemHomeWeatherListBinding.inflate(inflater, parent, false))
            viewType == 4 -> QjHomeWeatherVideoHolder(QjItemWeatherVideoBinding.inflate(inflater, parent, false))
            // The banner holder gets the callback after construction and is remembered so
            // startBanner, stopBanner and onDestroy can reach it.
            viewType == 41 && mActivity != null -> QjWeatherVideoBannerItemHolder(
                inflater.inflate(R.layout.qj_layout_item_home_video_banner, parent, false), mActivity
            ).also {
                it.setFragmentCallback(callback)
                mBannerHolder = it
            }
            // Remembered as the news holder, which the child list, tab status and background calls
            // all go through.
            viewType == 7 -> QjWeatherComNewsItemHolder(
                inflater.inflate(R.layout.qjqj_item_holder_news_common, parent, false), mFlag, mFragment
            ).also {
                it.setFragmentCallback(callback)
                mNewsHolder = it
            }
            viewType == -1 -> QjPlaceHolderHolder(QjLayoutItemPlaceHolderHolderBinding.inflate(inflater, parent, false))
            // Both holders get the fragment's lifecycle; only the yyw holder also gets the
            // statistic callback.
            isAdType(viewType) -> CommItemAdHolder(inflater.inflate(R.layout.comm_item_holder_ad, parent, false), mFragment.lifecycle)
            isYywType(viewType) -> CommItemYywHolder(
                inflater.inflate(R.layout.comm_item_holder_yyw, parent, false), mFragment.lifecycle, mStatisticCallback
            )
            else -> CommItemHolder<CommItemBean>(TextView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: CommItemHolder<*>, position: Int) {
        // A full bind is routed as a payload bind with an empty list, so holders have one entry
        // point for both cases.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: CommItemHolder<*>, position: Int, payloads: MutableList<Any>) {
        val list = mList ?: return
        if (position < 0 || position >= list.size) return
        // The unchecked cast lets any list item reach whatever holder was created for its type.
        // The cache flag is set before bindData runs.
        val itemHolder = holder as CommItemHolder<CommItemBean?>
        itemHolder.setIsCacheData(isCacheData)
        itemHolder.bindData(list[position], payloads)
    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // Attach and detach are passed on after the base call, giving each holder a hook for when
        // its view enters or leaves the window.
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: CommItemHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachFromWindow()
    }

    private fun isAdType(viewType: Int): Boolean {
        // Matches any of the thirteen ad type constants. It runs only after every literal type
        // above has been tried, so a literal match takes precedence.
        return viewType == CommItemADBean.TYPE_AD_FIRST || viewType == CommItemADBean.TYPE_AD_SECOND
                || viewType == CommItemADBean.TYPE_AD_THIRD || viewType == CommItemADBean.TYPE_AD_FOURTH
                || viewType == CommItemADBean.TYPE_AD_FIFTH || viewType == CommItemADBean.TYPE_AD_SIX
                || viewType == CommItemADBean.TYPE_AD_SEVEN || viewType == CommItemADBean.TYPE_AD_EIGHT
                || viewType == CommItemADBean.TYPE_AD_NINE || viewType == CommItemADBean.TYPE_AD_TEN
                || viewType == CommItemADBean.TYPE_AD_ELEVEN || viewType == CommItemADBean.TYPE_AD_TWELVE
                || viewType == CommItemADBean.TYPE_AD_THIRTEEN
    }

    private fun isYywType(viewType: Int): Boolean {
        // Same check for the seven yyw type constants, tried after the ad types.
        return viewType == CommItemADBean.TYPE_YYW_FIRST || viewType == CommItemADBean.TYPE_YYW_SECOND
                || viewType == CommItemADBean.TYPE_YYW_THIRD || viewType == CommItemADBean.TYPE_YYW_FOURTH
                || viewType == CommItemADBean.TYPE_YYW_FIFTH || viewType == CommItemADBean.TYPE_YYW_SIX
                || viewType == CommItemADBean.TYPE_YYW_SEVEN
    }
}
