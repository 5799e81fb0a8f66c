/*
 * Reacts to the result of a feedback submission on the main thread: a failure shows a toast chosen
 * by whether the network is reachable, and a response opens a success dialog. It reads network
 * state through the view model's mContext, which submitFeedBack sets before it subscribes.
 */
package com.module.panorama.busness.feedback

import android.content.Context
import com.comm.common_sdk.base.response.BaseResponse
import com.zalrilor.libary.utils.TsNetworkUtils
import com.pelnovo.tianqi.R
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.FeedbackSuccessDialog
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ToastUtils

class FeedbackSubscriber(
    private val context: Context,
    private val model: QjVideoFeedbackViewModel,
    rxErrorHandler: RxErrorHandler
) : ErrorHandleSubscriber<BaseResponse<String?>>(rxErrorHandler) {

    /**
     * super.onError runs first so the RxErrorHandler still sees the error; the offline message is
     * shown only when no network is available, otherwise the generic submit-failure hint.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        try {
            val networkAvailable = TsNetworkUtils.isNetworkAvailable(model.mContext)
            if (!networkAvailable) {
                ToastUtils.show(context.resources.getString(R.string.comm_network_error_tips))
            } else {
                ToastUtils.show(context.resources.getString(R.string.feedback_submit_fail_hint))
            }
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Any emitted response opens the success dialog, whatever its content; a failure to show it is
     * logged, not rethrown.
     */
    override fun onNext(response: BaseResponse<String?>) {
        try {
            FeedbackSuccessDialog(context).show()
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
    }
}
