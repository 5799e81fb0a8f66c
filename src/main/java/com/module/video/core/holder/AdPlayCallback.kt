/*
 * Runs once the ad shown before a video finishes: it records a play-click statistic with the
 * bean's title, then hands the bean to the holder's updateItemVideo to select and play it.
 */
package com.module.video.core.holder

import com.component.statistic.helper.QjStatisticHelper
import com.service.video.bean.QjVideoBean

import unnamed.AdCallback5
import unnamed.StringDecoder

class AdPlayCallback(
    private val bean: QjVideoBean?,
    private val holder: QjVideoWeatherItemHolder
) : AdCallback5() {

    override fun onComplete() {
        QjStatisticHelper.videoPlayClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            bean?.title
        )
        holder.updateItemVideo(bean)
    }
}
