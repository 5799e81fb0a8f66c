/*
 * Builds one news page per channel for a tab pager and picks the fragment class from each
 * channel's source and id. It can produce a reminder info page, a video page, a Bqt page, or, by
 * default, an info page. Each created fragment is cached by position for getCurFragment and
 * getChildRecyclerView, and the latest video fragment is also held on its own so
 * lastViewHolderIsNews can forward the ceiling state to it. reset empties the cache and sets it to
 * null. Creations and lookups write the cache contents to the error log.
 */
package com.module.weathernews.adapter

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.widget.recyclerview.ChildRecyclerView
import com.module.weathernews.bean.QjChannelListBean
import com.module.weathernews.bean.QjNewsJumpParamsBean
import com.module.weathernews.mvp.ui.fragment.QjBaseNewsFragment
import com.module.weathernews.mvp.ui.fragment.QjBqtNewsFragment
import com.module.weathernews.mvp.ui.fragment.QjInfoNewsFragment
import com.module.weathernews.mvp.ui.fragment.QjVideoNewsFragment
import com.module.weathernews.widget.tablayout2.PagerAdapter
import unnamed.NewsScrollListener
import unnamed.StringDecoder

/**
 * 资讯adapter
 *
 */
class QjNewsPagerAdapter : PagerAdapter {
    private var mList: List<QjChannelListBean.ChannelsBean>? = mutableListOf()
    /**
     * Nullable only because reset sets it to null after clearing it.
     */
    private var mFragmentMap: MutableMap<Int, Fragment>? =
        HashMap()

    private var currentPageId: String? = null
    var isWeatherHotNes = false
    /**
     * Holds only the most recently created video page and is replaced each time the video channel
     * is created again.
     */
    private var videoFragment: QjVideoNewsFragment? = null
    var currentType: String? = null
    private var mNewsScrollListener: NewsScrollListener? = null

    constructor(fragment: Fragment) : super(fragment)

    /**
     * A null activity throws at once because of the non-null assertion.
     */
    constructor(activity: FragmentActivity?) : super(activity!!)

    override fun createFragment(position: Int): Fragment {
        val channelsBean = mList!![position]
        val channelName = channelsBean.channel_name
        val channelId = channelsBean.channelId
        val qjNewsJumpParamsBean =
            QjNewsJumpParamsBean()
        qjNewsJumpParamsBean.channelID = (channelId)
        qjNewsJumpParamsBean.channelName = (channelName)
        qjNewsJumpParamsBean.currentPageId = (currentPageId)
        qjNewsJumpParamsBean.isWeatherHot = (isWeatherHotNes)
        qjNewsJumpParamsBean.source = (channelsBean.source)
        // The broad type lets each branch assign a different fragment class before the final cast
        // to Fragment.
        var baseFragment: AppBaseFragment<*>? = null
        val source = channelsBean.source
        // Within the first decoded source, two channel ids get dedicated pages, and its other ids
        // fall through to the default info page.
        if (source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            //特定渠道显示新闻温馨提示
            if (TextUtils.equals(
                    channelId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                qjNewsJumpParamsBean.isFirstShowRemind = (true)
                qjNewsJumpParamsBean.channelName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                qjNewsJumpParamsBean.disableRefresh = (isWeatherHotNes)
                baseFragment = QjInfoNewsFragment.newInstance(qjNewsJumpParamsBean)
            } else if (TextUtils.equals(
                    channelId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                // The video page receives only the channel name, not the params bean, so its
                // weather-hot flag is set separately further down.
                videoFragment =
                    QjVideoNewsFragment.newInstance(channelName)
                baseFragment = videoFragment
            }
        } else if (source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // The second decoded source always gets the Bqt page with the full params, whatever
            // its channel id.
            baseFragment = QjBqtNewsFragment.newInstance(qjNewsJumpParamsBean)
        }
        // Covers unmatched sources and unmatched channel ids alike.
        if (baseFragment == null) {
            baseFragment =
                QjInfoNewsFragment.newInstance(qjNewsJumpParamsBean)
        }
        if (baseFragment is QjBaseNewsFragment) {
            baseFragment.setOnNewsScrollListener(mNewsScrollListener)
        }
        // A video fragment is not handled by the check above, so it is given both the listener and
        // the weather-hot flag here.
        if (baseFragment is QjVideoNewsFragment) {
            baseFragment.setOnNewsScrollListener(mNewsScrollListener)
            baseFragment.setIsWeatherHot(isWeatherHotNes)
        }
        mFragmentMap!![position] = baseFragment as Fragment
        // Logs the position and the whole cache on every creation.
        Log.e(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mFragmentMap
        )
        return baseFragment as Fragment
    }

    /**
     * Checks both page types because each exposes its own recyclerView, and it returns null for
     * uncached positions or for Bqt pages that match neither type.
     */
    fun getChildRecyclerView(position: Int): ChildRecyclerView? {
        val fragment = getCurFragment(position)
        var recyclerView: ChildRecyclerView? = null
        if (fragment is QjBaseNewsFragment) {
            recyclerView = fragment.recyclerView
        }
        if (fragment is QjVideoNewsFragment) {
            recyclerView = fragment.recyclerView
        }
        Log.e(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mFragmentMap?.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mFragmentMap + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerView
        )
        return recyclerView
    }

    fun getCurFragment(position: Int): Fragment? {
        return mFragmentMap!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mList == null) "" else mList!![position].channel_name
    }

    fun lastViewHolderIsNews(isCeiling: Boolean) {
        // The field is copied to a local so the null check and the call use the same reference.
        val videoFragment = this.videoFragment
        if (videoFragment != null) {
            // This reaches the latest video page even when it is not the visible one, and it does
            // nothing if no video page was built.
            videoFragment.lastViewHolderIsNews(isCeiling)
        }
    }

    fun replace(list: List<QjChannelListBean.ChannelsBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Clearing before dropping the map releases the fragments it held, but videoFragment is left
     * set, so lastViewHolderIsNews can still reach that page.
     */
    fun reset() {
        Log.e(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (mFragmentMap != null) {
            mFragmentMap!!.clear()
            mFragmentMap = null
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    fun setCurrentPageId(currentPageId: String?) {
        this.currentPageId = currentPageId
    }

    /**
     * Only sets the flag to true, and it affects only fragments created after this call.
     */
    fun setIsWeatherHotNes() {
        isWeatherHotNes = true
    }

    fun setOnNewsScrollListener(listener: NewsScrollListener?) {
        mNewsScrollListener = listener
    }
}
