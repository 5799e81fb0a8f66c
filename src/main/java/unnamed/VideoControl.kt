package unnamed

import com.component.videoplayer.QjQSVideoView

/**
 * The video that the video page plays (set when a video item becomes the active one), released when the weather
 * page's dialogs are dismissed.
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
