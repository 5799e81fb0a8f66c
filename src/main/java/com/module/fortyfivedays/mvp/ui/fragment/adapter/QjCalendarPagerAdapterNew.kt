/*
 * Serves caller-built XtCalendarSelectFragmentNew instances to a ViewPager2, one per position,
 * from a list that resetData replaces.
 */
package com.module.fortyfivedays.mvp.ui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.module.fortyfivedays.mvp.ui.fragment.XtCalendarSelectFragmentNew

/**
 * 首页45天日历翻页适配器：每页一个日历碎片，碎片由外部复用并刷新
 */
class QjCalendarPagerAdapterNew(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val mList = ArrayList<XtCalendarSelectFragmentNew>()

    /**
     * Swaps the list but sends no change notification, so the pager sees a new count only after
     * something notifies it; null leaves the list empty.
     */
    fun resetData(list: List<XtCalendarSelectFragmentNew>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
    }

    override fun createFragment(position: Int): Fragment = mList[position]

    override fun getItemCount(): Int = mList.size
}
