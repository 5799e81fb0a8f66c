/*
 * Receives a share's start, success, error or cancel; the error cause may be null.
 */
package unnamed

/** 分享结果回调，platform 为分享平台编号 */
interface ShareListener {
    fun onStart(platform: Int)

    fun onResult(platform: Int)

    fun onError(platform: Int, t: Throwable?)

    fun onCancel(platform: Int)
}
