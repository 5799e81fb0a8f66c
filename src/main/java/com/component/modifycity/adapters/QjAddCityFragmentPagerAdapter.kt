/*
 * Supplies ViewPager pages from a list of fragment and title pairs, counting zero pages when the
 * list is null. Reporting POSITION_NONE for every page makes the pager rebuild all pages whenever
 * it is notified of a change.
 */
package com.component.modifycity.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.component.modifycity.QjCityFragmentInfo

/**
 * A null FragmentManager throws at construction because of the non-null assertion.
 */
class QjAddCityFragmentPagerAdapter(fm: FragmentManager?,xtCityFragmentInfos: List<QjCityFragmentInfo>?) : FragmentStatePagerAdapter(fm!!) {
    var mXtCityFragmentInfos: List<QjCityFragmentInfo>? = arrayListOf()

    init {
        mXtCityFragmentInfos = xtCityFragmentInfos
    }

    override fun getCount(): Int {
        return mXtCityFragmentInfos?.size ?: 0
    }

    override fun getItem(i: Int): Fragment {
        // The pager asks only for positions below getCount, so the list is non-null whenever this
        // runs.
        return mXtCityFragmentInfos!![i].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mXtCityFragmentInfos!![position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position) as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
