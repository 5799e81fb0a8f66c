/*
 * An AdCallback5 tied to one non-null item holder; its onComplete only calls that holder's
 * onPreVideo.
 */
package com.module.video.fragment

import com.module.video.core.holder.QjVideoBaseItemHolder
import unnamed.AdCallback5

/**
 * 广告结束后播放上一个视频
 */
class PreviewAdCallback(private val holder: QjVideoBaseItemHolder<*>) : AdCallback5() {
    override fun onComplete() {
        holder.onPreVideo()
    }
}
