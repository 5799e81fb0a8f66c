/*
 * Feeds a ViewPager2 from a caller-supplied list of CalendarSelectFragment instances, returning
 * the listed fragment for each position.
 */
package com.module.fortyfivedays.mvp.ui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.module.fortyfivedays.mvp.ui.fragment.CalendarSelectFragment

/**
 * 45天日历翻页适配器：每页一个日历碎片
 */
class QjCalendarPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val mList = ArrayList<CalendarSelectFragment>()

    /**
     * A null list empties the pager; the notify call makes it re-read getItemCount and the pages.
     */
    fun setList(list: List<CalendarSelectFragment>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment = mList[position]

    override fun getItemCount(): Int = mList.size
}
