/*
 * Builds a feedback record from app and device details plus the user's text, serializes it with
 * Gson and posts it through Retrofit. submitFeedBack first stores the given context in mContext,
 * then fills the shared feedBean through setFeedBack. It sends the JSON on an IO thread and
 * delivers the result on the main thread to SubmitSubscriber, which reads mContext back from this
 * model.
 */
package com.pelnovo.weather.business.feedback

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppVersionProvider
import unnamed.AreaCache
import unnamed.DensityUtils
import unnamed.DeviceUtil
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackApi
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder

class QjVideoFeedbackViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A single bean is reused across submissions, and each call overwrites every field that
     * setFeedBack sets.
     */
    private val feedBean = QjFeedBackBean()
    var mContext: Context? = null

    private fun setFeedBack(content: String) {
        val screenWidth = DensityUtils.getScreenWidth(mContext)
        val screenHeight = DensityUtils.getScreenHeight(mContext)
        feedBean.appVersion = AppVersionProvider.versionName
        feedBean.model = DeviceUtil.getModel()
        // Width and height are joined with no separator, so 1080 and 2340 become "10802340".
        feedBean.screenSize = screenWidth.toString() + "" + screenHeight
        feedBean.brand = DeviceUtil.getBrand()
        feedBean.areaCode = AreaCache.readValueOne()
        feedBean.userId = PreferenceHelper.getInstance()
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        feedBean.content = content
    }

    fun submitFeedBack(activity: Context, content: String) {
        // This must run before setFeedBack, because the screen size lookup reads mContext.
        mContext = activity
        setFeedBack(content)
        val jsontring = Gson().toJson(feedBean)
        val requestBody = jsontring.toRequestBody(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull())
        // The request runs on Schedulers.io(), and SubmitSubscriber's callbacks run on the Android
        // main thread, where toasts can be shown.
        RetrofitHolder.getInstance().getRetrofit()!!
            .create(FeedbackApi::class.java)
            .submitFeedback(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitSubscriber(activity, this, ErrorHandlerFactory(activity).build()))
    }
}
