/*
 * Loads the common help questions and hands them to the feedback view. getCommonQuestions requests
 * through the model on an IO thread, switches to the main thread, binds the stream to the view and
 * sends errors through the RxErrorHandler. The view gets the list when it is non-empty, and null
 * when a successful response has an empty or absent list or when the request fails.
 */
package com.module.suggestions.mvp.presenter

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.suggestions.mvp.entity.QjHelperQuestionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.FeedbackUiModel
import unnamed.FeedbackView
import unnamed.Logger
import unnamed.RxLifecycleUtils
import unnamed.StringDecoder

class QjFeedbackPresenter(model: FeedbackUiModel, rootView: FeedbackView)
    : BasePresenter<FeedbackUiModel, FeedbackView>(model, rootView) {

    /**
     * Must be assigned before getCommonQuestions runs, because reading a lateinit field that is
     * still unset throws.
     */
    lateinit var mErrorHandler: RxErrorHandler

    fun getCommonQuestions() {
        // Returns without making a request when there is no view to receive results.
        if (null == mErrorHandler || null == mRootView) return
        mModel?.requestHelperCenterData()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(RxLifecycleUtils.bindView(mRootView))
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<QjHelperQuestionBean>>>(mErrorHandler) {
                override fun onNext(questionResponse: BaseResponse<List<QjHelperQuestionBean>>) {
                    // A failed response leaves the view untouched
                    if (questionResponse.isSuccess) {
                        // Example: a list of three questions goes to the view as is, while an
                        // empty list or null data sends null.
                        if ((null != questionResponse.data) && (!questionResponse.data.isEmpty())) {
                            if (null != mRootView) {
                                mRootView.setCommonQuestions(questionResponse.data)
                            }
                        } else {
                            if (null != mRootView) {
                                mRootView.setCommonQuestions(null)
                            }
                        }
                    }

                }

                // Logs the error message, then gives the view null, the same result as an empty
                // list.
                override fun onError(t: Throwable) {
                    Logger.instance.error(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message
                    )
                    if (null != mRootView) {
                        mRootView.setCommonQuestions(null)
                    }
                }
            })
    }
}
