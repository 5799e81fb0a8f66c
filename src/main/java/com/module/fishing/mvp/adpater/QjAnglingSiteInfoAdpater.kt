/*
 * Serves a replaceable list of existing fragment instances to ViewPager2 as its pages.
 */
package com.module.fishing.mvp.adpater

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.module.fishing.mvp.ui.fragment.QjAnglingSiteFragment
import unnamed.StringDecoder

class QjAnglingSiteInfoAdpater(fragmentActivity: FragmentActivity, fragmentList:List<QjAnglingSiteFragment>) :  FragmentStateAdapter(fragmentActivity) {

    private var mFragmentList:List<QjAnglingSiteFragment> = fragmentList


    /**
     * Swaps in the new list and refreshes every page through notifyDataSetChanged.
     */
    fun replace(fragmentList: List<QjAnglingSiteFragment>) {
        mFragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return getItem(position)
    }

    /**
     * Reads the list directly, so a position outside it throws.
     */
    fun getItem(i:Int): Fragment {
        return mFragmentList[i]
    }

    /**
     * Logs the current size on each call before returning it.
     */
    override fun getItemCount(): Int {
        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mFragmentList.size.toString())
        return mFragmentList.size
    }




}
