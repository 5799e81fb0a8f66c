/*
 * Handles the result of the feedback request by showing a toast. onNext shows a success hint, and
 * onError shows a network hint or a generic failure hint depending on connectivity. Connectivity
 * is checked with the view model's mContext, while toast text comes from the context passed to the
 * constructor. Exceptions thrown while building or showing a toast are caught and logged, so they
 * do not escape the callback.
 */
package com.pelnovo.weather.business.feedback

import android.content.Context
import com.comm.common_sdk.base.response.BaseResponse
import com.zalrilor.libary.utils.TsNetworkUtils
import com.pelnovo.tianqi.R
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ToastUtils

class SubmitSubscriber internal constructor(
    private val context: Context,
    private val model: QjVideoFeedbackViewModel,
    mErrorHandler: RxErrorHandler?
) : ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
    override fun onError(t: Throwable) {
        // The error goes to the RxErrorHandler first, and only then is the user-facing toast
        // chosen.
        super.onError(t)
        try {
            // mContext is assigned by submitFeedBack before this subscriber is created.
            if (!TsNetworkUtils.isNetworkConnected(model.mContext)) {
                ToastUtils.showToast(context.resources.getString(R.string.comm_network_error_tips))
            }else{
                ToastUtils.showToast(context.resources.getString(R.string.feedback_submit_fail_hint))
            }
        } catch (e: Exception) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The response body is not examined, so any delivered response counts as success.
     */
    override fun onNext(baseResponse: BaseResponse<String>) {
        try {
            ToastUtils.showToast(context.resources.getString(R.string.feedback_submit_success_hint))
        } catch (e: Exception) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
    }
}
