/*
 * Abstract contract for video list holders. Subclasses must supply playback control (play, pause,
 * reset, previous and next), host lifecycle hooks and UI updates. update is an optional hook that
 * does nothing by default.
 */
package com.module.video.core.holder

import android.view.View

import com.comm.common_res.holder.CommItemHolder
import com.service.video.bean.QjVideoBean

/**
 * Video Base
 */
abstract class QjVideoBaseItemHolder<T>(itemView: View) : CommItemHolder<T>(itemView) {

    /**
     * Nullable, so implementations may report that there is no neighbouring video.
     */
    abstract fun hasNext(): QjVideoBean?
    abstract fun hasPreview(): QjVideoBean?
    abstract fun onPlayVideo()
    abstract fun onPauseVideo()
    abstract fun onUpdateVideo()
    abstract fun onResetVideo()
    abstract fun playVideo()
    abstract fun updatePlaytypeUI(icPlayWindow: Boolean)
    abstract fun onPause()
    abstract fun onResume()
    abstract fun onDestory()

    abstract fun onUpdateVoiceSeekbar()
    abstract fun onPreVideo(): Boolean
    abstract fun onNextVideo(): Boolean
    abstract fun onResetPreVideo()
    abstract fun onResetNextVideo()
    open fun update(videoPublishDate: String?, videoId: String?, videoAutoPlay: Boolean) {}
    abstract fun onPlayOrPause()

    abstract fun isPlaying(): Boolean
}
