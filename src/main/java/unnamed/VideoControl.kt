package unnamed

import com.component.videoplayer.QjQSVideoView

/**
 * The video that a weather page plays, released when the page's dialogs are dismissed. The weather pages of this
 * build hand it no player, so there is nothing to release until one is set.
 */
class VideoControl private constructor() {
    var videoView: QjQSVideoView? = null

    fun release(inThread: Boolean) {
        if (inThread) {
            videoView?.releaseInThread()
        }
        videoView = null
    }

    companion object {
        private val INSTANCE = VideoControl()

        @JvmStatic
        fun getInstance(): VideoControl = INSTANCE
    }
}
