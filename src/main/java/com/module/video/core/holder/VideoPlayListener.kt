/*
 * Forwards one player view's callbacks for one bean to the holder's callback. Event 10 marks the
 * item active. Status 5 records a statistic (a full-page one when the view's mode is 101), leaves
 * window fullscreen when needed, and reports onPlayComplete. Every other status goes to
 * onPlayStatus together with the bean.
 */
package com.module.video.core.holder

import android.util.Log

import com.component.statistic.helper.QjStatisticHelper
import com.component.videoplayer.QjPlayListener
import com.component.videoplayer.QjQSVideoView
import com.service.video.bean.QjVideoBean

import unnamed.StringDecoder

class VideoPlayListener(
    private val view: QjQSVideoView,
    private val holder: QjVideoWeatherItemHolder,
    private val bean: QjVideoBean
) : QjPlayListener {

    override fun onEvent(what: Int, vararg extra: Int?) {
        if (what == 10) {
            holder.mCallback?.onClickActiveItem(holder.layoutPosition)
        }
    }

    override fun onStatus(status: Int) {
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status
        )
        when (status) {
            5 -> {
                if (view.getCurrentMode() == 101) {
                    QjStatisticHelper.fullPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    QjStatisticHelper.videoPlayClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // hasNext gives null at the list end or when a placeholder comes next, and only
                // then is fullscreen left.
                if (holder.hasNext() == null) {
                    holder.mBinding?.videoCommonItemVideoview?.quitWindowFullscreen()
                }
                holder.mCallback?.onPlayComplete(holder.layoutPosition)
            }
            else -> {
                holder.mCallback?.onPlayStatus(holder.layoutPosition, status, bean)
            }
        }
    }

    override fun onMode(mode: Int) {

    }
}
