/*
 * An AdCallback5 whose holder may be null; onComplete then does nothing, otherwise it calls
 * onPlayVideo.
 */
package com.module.video.fragment

import com.module.video.core.holder.QjVideoBaseItemHolder
import unnamed.AdCallback5

/**
 * 广告结束后播放当前视频
 */
class PlayAdCallback(private val holder: QjVideoBaseItemHolder<*>?) : AdCallback5() {
    override fun onComplete() {
        holder?.onPlayVideo()
    }
}
