package unnamed

/**
 * The end of an ad shown before or between videos: the video goes on.
 */
interface VideoAdCallback {
    fun onFinish()
}
