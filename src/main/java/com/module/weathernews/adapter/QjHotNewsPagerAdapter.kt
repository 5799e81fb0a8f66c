/*
 * Builds one news page per channel for a paged tab view. Each channel entry becomes a
 * QjNewsJumpParamsBean, which is passed to QjInfoNewsFragment. replace swaps the list and calls
 * notifyDataSetChanged, and createFragment then reads that list by position. The current page id,
 * the weather-hot flag and the scroll listener are read only while a fragment is being created, so
 * later changes reach only pages built afterwards. Each created fragment is cached by position,
 * which lets getChildRecyclerView reach that page's list.
 */
package com.module.weathernews.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.widget.recyclerview.ChildRecyclerView
import com.module.weathernews.bean.QjChannelListBean
import com.module.weathernews.bean.QjNewsJumpParamsBean
import com.module.weathernews.mvp.ui.fragment.QjBaseNewsFragment
import com.module.weathernews.mvp.ui.fragment.QjInfoNewsFragment
import com.module.weathernews.widget.tablayout2.PagerAdapter
import unnamed.NewsScrollListener
import unnamed.StringDecoder

/**
 * 天气页新闻adapter
 */
class QjHotNewsPagerAdapter : PagerAdapter {
    /**
     * Can become null through replace, and getItemCount and getPageTitle treat null as an empty
     * list.
     */
    private var mList: List<QjChannelListBean.ChannelsBean>? = mutableListOf()
    /**
     * Keyed by adapter position, an entry is overwritten only when createFragment runs again for
     * that position and is never removed, so after replace it can still hold a page built from the
     * old list.
     */
    private val mFragmentList: MutableMap<Int, Fragment> = HashMap()

    private var currentPageId: String? = null
    var isWeatherHotNes = false
    private var mNewsScrollListener: NewsScrollListener? = null

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

    override fun createFragment(position: Int): Fragment {
        val channelsBean = mList!![position]
        val channelName = channelsBean.channel_name
        val channelId = channelsBean.channelId
        val qjNewsJumpParamsBean =
            QjNewsJumpParamsBean()
        qjNewsJumpParamsBean.channelID = (channelId)
        qjNewsJumpParamsBean.channelName = (channelName)
        qjNewsJumpParamsBean.currentPageId = (currentPageId)
        qjNewsJumpParamsBean.source = (channelsBean.source)
        // One flag drives two settings: it marks the page as weather-hot and also turns off
        // pull-to-refresh.
        qjNewsJumpParamsBean.isWeatherHot = (isWeatherHotNes)
        //天气要闻页面不用下拉刷新
        qjNewsJumpParamsBean.disableRefresh = (isWeatherHotNes)
        var baseFragment: QjBaseNewsFragment? = null
        val source = channelsBean.source
        //特定渠道显示新闻温馨提示
        if (source == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            && TextUtils.equals(
                channelId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            // Only the channel that matches both decoded source and id shows the reminder first,
            // and its title is swapped for a fixed decoded name.
            qjNewsJumpParamsBean.isFirstShowRemind = (true)
            qjNewsJumpParamsBean.channelName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            qjNewsJumpParamsBean.disableRefresh = (isWeatherHotNes)
            baseFragment = QjInfoNewsFragment.newInstance(qjNewsJumpParamsBean)
        }
        // Every other channel gets QjInfoNewsFragment too, so the two paths differ only in the
        // params they pass, not in fragment type.
        if (baseFragment == null) {
            baseFragment =
                QjInfoNewsFragment.newInstance(qjNewsJumpParamsBean)
        }
        // Here this works as a non-null smart cast, and the listener current at creation time is
        // the one attached.
        if (baseFragment is QjBaseNewsFragment) {
            baseFragment.setOnNewsScrollListener(mNewsScrollListener)
        }
        mFragmentList[position] = baseFragment
        return baseFragment
    }

    /**
     * Returns null for a position that has not been created yet and therefore has no cached
     * fragment.
     */
    fun getChildRecyclerView(position: Int): ChildRecyclerView? {
        val fragment = getCurFragment(position)
        return if (fragment is QjBaseNewsFragment) {
            fragment.getRecyclerView()
        } else null
    }

    fun getCurFragment(position: Int): Fragment? {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A non-null list with an out-of-range position throws rather than returning an empty
        // title.
        return if (mList == null) "" else mList!![position].channel_name
    }

    fun replace(list: List<QjChannelListBean.ChannelsBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    fun setCurrentPageId(currentPageId: String?) {
        this.currentPageId = currentPageId
    }

    /**
     * 天气要闻
     */
    fun setIsWeatherHotNes() {
        // Only sets the flag to true, and it never resets, so existing pages keep whatever value
        // they were built with.
        isWeatherHotNes = true
    }

    fun setOnNewsScrollListener(listener: NewsScrollListener?) {
        mNewsScrollListener = listener
    }
}
