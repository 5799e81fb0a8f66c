package unnamed

import com.comm.ads.lib.bean.OsAdCommModel

/**
 * Hands the end of an ad request (closed or failed) on to the video page's callback.
 */
class AdCallbackWrapper(private val callback: AdCallback5?) : AdListener2 {
    override fun onAdClose(model: OsAdCommModel<*>?) {
        callback?.onFinish()
    }

    override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
        callback?.onFinish()
    }
}
