/*
 * Forwards pager scroll progress from the owning forty-five-day view to its indicator. Whenever
 * the scroll state becomes 0, it records a statistics event and a RateLimiter entry for the
 * current page id.
 */
package com.module.fortyfivedays.widget

import com.comm.widget.viewpager2.CustomerViewPager2
import com.component.statistic.QjPageId
import com.component.statistic.helper.QjStatisticHelper

import unnamed.RateLimiter
import unnamed.StringDecoder

class PageChangeListener(private val owner: QjFortyFiveDaysItemViewNew) : CustomerViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Dropped while the owner has no indicator yet.
        owner.mIndicatorView?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == 0) {
            //非拖拽状态
            //统计
            QjStatisticHelper.day45Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Both callback arguments are ignored.
            RateLimiter.checkAndRecord(
                QjPageId.instance.pageId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) { _, _ -> }
        }
    }
}
