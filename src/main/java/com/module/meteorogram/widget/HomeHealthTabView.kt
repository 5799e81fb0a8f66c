/*
 * Draws a row of four tabs and keeps track of which one is selected. Each tab's click area gets a
 * listener that goes through onItemClick. That method reports the click to Tracker, restyles the
 * tabs with setSelectItem and then passes the index to callback. The selection state lives in
 * selectIndex, which setSelectItem reads to unstyle the old tab before styling the new one and
 * swapping the row background.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.module.meteorogram.databinding.QjLayoutHomeHealthTabBinding
import com.pelnovo.tianqi.R
import unnamed.getViewColor

class HomeHealthTabView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var selectIndex = 0
    var callback: ((Int) -> Unit)? = null

    /**
     * Indexes here line up with clickList, so the position a click reports is the label that
     * setSelectItem restyles.
     */
    var viewList = arrayListOf<TextView>() // 四个TextView集合
    var clickList = arrayListOf<ConstraintLayout>() // 四个点击区域集合

    private var binding: QjLayoutHomeHealthTabBinding

    init {
        binding = QjLayoutHomeHealthTabBinding.inflate(LayoutInflater.from(context),this,true)

        viewList.add(binding.textFirstName)
        viewList.add(binding.textSecondName)
        viewList.add(binding.textThirdName)
        viewList.add(binding.textFourthName)

        clickList.add(binding.layoutFirstTab)
        clickList.add(binding.layoutSecondTab)
        clickList.add(binding.layoutThirdTab)
        clickList.add(binding.layoutFourthTab)
        bindClickListeners()
    }

    /**
     * Each listener captures its own loop index, so tab i always reports i. If clickList is empty,
     * no listeners are set.
     */
    fun bindClickListeners() {
        val list = clickList
        val size: Int = list.size
        if (size > 0) {
            for (i in 0..size - 1) {
                val condLayout = list[i]
                condLayout.setOnClickListener(View.OnClickListener { v -> onItemClick(this,i,v)  })
            }
        }
    }

    companion object {
        /**
         * callback runs even when i is already selected, because only setSelectItem returns early.
         * For example, tapping tab 0 at start restyles nothing but still calls back with 0.
         */
        fun onItemClick(view: HomeHealthTabView, i: Int, v: View) {
            Tracker.onClick(v)
            view.setSelectItem(i)
            view.callback?.invoke(i)
        }
    }

    /**
     * position must be 0 to 3 because it indexes viewList. The old tab gets the default typeface
     * and the 50 text colour before selectIndex moves.
     */
    fun setSelectItem(position: Int){
        if(selectIndex == position){
            return
        }

        viewList[selectIndex].apply {
            typeface = Typeface.DEFAULT
            setTextColor(this@HomeHealthTabView.getViewColor(R.color.app_theme_text_color_50))
        }
        selectIndex = position

        viewList[position].apply {
            setTextColor(this@HomeHealthTabView.getViewColor(R.color.app_theme_blue_color))
            typeface = Typeface.DEFAULT_BOLD
        }
        when(position){
            0 ->{
                binding.layoutTab.setBackgroundResource(R.mipmap.qj_bg_select_home_tab_first)
            }
            1 ->{
                binding.layoutTab.setBackgroundResource(R.mipmap.qj_bg_select_home_tab_second)
            }
            2 ->{
                binding.layoutTab.setBackgroundResource(R.mipmap.qj_bg_select_home_tab_third)
            }
            else ->{
                binding.layoutTab.setBackgroundResource(R.mipmap.qj_bg_select_home_tab_fourth)
            }
        }
    }
}
