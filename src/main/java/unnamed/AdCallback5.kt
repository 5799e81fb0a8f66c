package unnamed

/**
 * The video pages' answer of an ad shown before a video: when the ad is over (closed, failed or none), the page goes on
 * through the hook it overrides.
 */
abstract class AdCallback5 : VideoAdCallback {
    open fun onComplete() {}

    open fun onAdClose() {}

    open fun onAdClosed() {}

    override fun onFinish() {
        onComplete()
        onAdClose()
        onAdClosed()
    }
}
