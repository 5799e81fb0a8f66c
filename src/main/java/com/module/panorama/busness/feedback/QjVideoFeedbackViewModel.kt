/*
 * Builds one feedback bean from device and app details plus the user's text, serializes it with
 * Gson and posts it through FeedbackApi on an IO thread, delivering the result to a
 * FeedbackSubscriber on the main thread. submitFeedBack must store the caller's context in
 * mContext first, because setFeedBack measures the screen with it and the subscriber later checks
 * network state with it.
 */
package com.module.panorama.busness.feedback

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
     * A single bean is reused by every submission; the fields set in setFeedBack are overwritten
     * on each call before serializing.
     */
    private val feedBean = QjFeedBackBean()
    var mContext: Context? = null

    private fun setFeedBack(content: String) {
        val wPixels: Int = DensityUtils.getScreenWidth(mContext)
        val hPixels: Int = DensityUtils.getScreenHeight(mContext)
        feedBean.setAppVersion(AppVersionProvider.getAppVersion())
        feedBean.setDeviceModel(DeviceUtil.getModel())
        // Width and height are joined with nothing between them, so 1080 by 2340 becomes
        // "10802340".
        feedBean.setResolution(wPixels.toString() + "" + hPixels)
        feedBean.setOsVersion(DeviceUtil.getReleaseVersion())
        feedBean.setArea(AreaCache.readValueOne())

        val guid = PreferenceHelper.getInstance().getString(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()), "")

        feedBean.setGuid(guid)
        feedBean.setContent(content)
    }

    fun submitFeedBack(activity: Context, content: String) {
        mContext = activity

        setFeedBack(content)
        val json = Gson().toJson(feedBean)
        val requestBody = json.toRequestBody(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull())

        // getRetrofit is non-null asserted, so a missing Retrofit instance throws here before any
        // request is made.
        RetrofitHolder.getInstance()
            .getRetrofit()!!
            .create(FeedbackApi::class.java)
            .submitFeedback(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedbackSubscriber(
                activity,
                this,
                ErrorHandlerFactory(activity).create()
            )
            )
    }
}
