/*
 * An AdCallback5 tied to one non-null item holder; its onComplete only calls that holder's
 * onNextVideo.
 */
package com.module.video.fragment

import com.module.video.core.holder.QjVideoBaseItemHolder
import unnamed.AdCallback5

/**
 * 广告结束后播放下一个视频
 */
class NextAdCallback(private val holder: QjVideoBaseItemHolder<*>) : AdCallback5() {
    override fun onComplete() {
        holder.onNextVideo()
    }
}
