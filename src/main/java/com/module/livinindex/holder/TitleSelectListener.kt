/*
 * Restyles one tab's date description and date title when its CommonPagerTitleView becomes
 * selected or deselected, handing the color, weight and selected flag to the holder's
 * setTextSelect. The leave and enter progress callbacks are empty, so the style switches at once
 * instead of changing gradually during a swipe.
 */
package com.module.livinindex.holder

import android.widget.TextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleSelectListener(
    private val livinHolder: QjLifeDetailWeatherHolder,
    private val textDateDesc: TextView,
    private val tvDateTitle: TextView
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        livinHolder.setTextSelect(textDateDesc, true)
        livinHolder.setTextSelect(tvDateTitle, true)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        livinHolder.setTextSelect(textDateDesc, false)
        livinHolder.setTextSelect(tvDateTitle, false)
    }
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
