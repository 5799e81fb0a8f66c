/*
 * Fetches weather graphics data through WeatherModel and passes the results to WeatherView. It
 * also offers a static connectivity check. Each request method gets an Rx call from the model,
 * runs it on the io scheduler and delivers it on the Android main thread to an
 * ErrorHandleSubscriber built with mErrorHandler. Whether the response succeeds, reports failure,
 * fails to parse or errors out, the matching view setter is called, with null when no usable data
 * arrived, as long as the view is still set. Both methods return at once unless mErrorHandler, the
 * view and the model are all present.
 */
package com.module.meteorogram.mvp.presenter

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils

import com.comm.common_res.entity.MinutelyShowerImages
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.weather.WeatherBean
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BasePresenter
import com.module.meteorogram.mvp.entity.QjGraphicEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmField

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AppActivityManager
import unnamed.WeatherModel
import unnamed.WeatherView
import unnamed.ImageLoader3
import unnamed.Logger
import unnamed.CodecUtil
import unnamed.SessionParams
import unnamed.StringDecoder

class QjWeatherGraphicPresenter : BasePresenter<WeatherModel, WeatherView> {

    /**
     * Both request methods return at once while this is null. It is handed to each subscriber and
     * cleared in onDestroy, so requests made after destruction do nothing.
     */
    @JvmField
    var mErrorHandler: RxErrorHandler? = null

    @JvmField
    var mAppManager: AppActivityManager? = null

    @JvmField
    var mImageLoader: ImageLoader3? = null

    @JvmField
    var mApplication: Application? = null

    constructor(model: WeatherModel, rootView: WeatherView) : super(model, rootView)

    /**
     * Runs the base cleanup first, then drops the held references; later request calls hit the
     * null guards and return.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    /**
     * 获取分钟级降水图像和天气地图
     */
    fun requestGraphicShowerImages() {
        // All three are needed: the handler builds the subscriber, the model makes the call and
        // the view receives the result.
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }
        // The parameters come from the shared SessionParams instance and go to the model together
        // with a decoded string as the first argument.
        val params = SessionParams.getInstance().buildParams()
        mModel!!.requestGraphicShowerImages(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<QjGraphicEntity>>(mErrorHandler) {
                    override fun onNext(response: BaseResponse<QjGraphicEntity>) {
                        // The two payload fields are handled in separate try blocks, so a bad
                        // minutes_img still lets weather_map reach the view, and the reverse. A
                        // null data also throws inside each block and ends in a null setter call.
                        if (response.isSuccess) {
                            try {
                                // minutes_img is decoded with CodecUtil and the result is parsed
                                // as JSON into MinutelyShowerImages. Gson returns null for a null
                                // or empty string, so the view can receive null without any
                                // exception.
                                val decodeBase6Str = CodecUtil.decode(response.data.minutes_img)

                                val gson = Gson()
                                val data: MinutelyShowerImages? = gson.fromJson(decodeBase6Str, MinutelyShowerImages::class.java)

                                // Checked again because this runs later on the main thread, well
                                // after the guard at the top of the method.
                                if (mRootView != null) {
                                    mRootView!!.setMinutelyShowerImagesData(data)
                                }
                            } catch (e: Exception) {
                                // Any decode or parse failure is logged, and the view is given
                                // null rather than left without an answer.
                                e.printStackTrace()
                                Logger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (mRootView != null) {
                                    mRootView!!.setMinutelyShowerImagesData(null)
                                }
                            }

                            //获取天气地图
                            try {
                                // Same decode-then-parse path as above, this time for weather_map
                                // into TsGraphicBean.
                                val decodeBase6Str = CodecUtil.decode(response.data.weather_map)
                                val gson = Gson()
                                var data: TsGraphicBean? = gson.fromJson(decodeBase6Str, TsGraphicBean::class.java);

                                if (mRootView != null) {
                                    mRootView!!.setGraphicData(data)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (mRootView != null) {
                                    mRootView!!.setGraphicData(null)
                                }
                            }
                        } else {
                            // A response that is not a success clears both views in one step.
                            Logger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            if (mRootView != null) {
                                mRootView!!.setMinutelyShowerImagesData(null)
                                mRootView!!.setGraphicData(null)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Stream errors such as network failures are logged with the throwable's
                        // message appended, and both setters receive null.
                        Logger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message)
                        if (mRootView != null) {
                            mRootView!!.setMinutelyShowerImagesData(null)
                            mRootView!!.setGraphicData(null)
                        }
                    }
                })
    }

    /**
     * 从服务器获取分钟级降雨信息
     */
    fun requestWaterForM(areaCode: String?, longitude: String?, latitude: String?, isGps: Int) {
        // Unlike the other request, no session parameters are added; the area code, coordinates
        // and isGps flag go straight to the model.
        if (mErrorHandler == null || mRootView == null) {
            return
        }
        if (mModel == null) {
            return
        }
        mModel!!.requestWaterForM(areaCode, longitude, latitude, isGps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    override fun onNext(weatherResponse: BaseResponse<WeatherBean>) {
                        try {
                            if (weatherResponse.isSuccess) {
                                val weatherEntity = weatherResponse.data
                                if (weatherEntity != null) {
                                    // Only minutesRainInfo from the full WeatherBean reaches the
                                    // view. The flag is true only when the area code is non-empty:
                                    // "" or null gives false, while a code string such as
                                    // "101010100" gives true. Every other path passes null and
                                    // false.
                                    val mWaterEntity = weatherEntity.minutesRainInfo
                                    if (mRootView != null) {
                                        mRootView!!.setMinWaterData(mWaterEntity, !TextUtils.isEmpty(areaCode))
                                    }
                                } else {
                                    if (mRootView != null) {
                                        mRootView!!.setMinWaterData(null, false)
                                    }
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView!!.setMinWaterData(null, false)
                                }
                            }
                        } catch (e: Exception) {
                            // An exception thrown by the view setter itself is also caught here,
                            // and it leads to a second call with null and false.
                            e.printStackTrace()
                            if (mRootView != null) {
                                mRootView!!.setMinWaterData(null, false)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Network or stream errors end with the same null and false result as a
                        // failed response.
                        Logger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message)
                        if (mRootView != null) {
                            mRootView!!.setMinWaterData(null, false)
                        }
                    }
                })
    }

    companion object {
        /**
         * 判断是否联网
         *
         * @param context 环境
         * @return boolean
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                // Returns true only when an active network exists and reports itself available. A
                // missing network, an unavailable one or an exception from the query all fall
                // through to false.
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo != null && networkInfo.isAvailable) {
                    return true
                }
            } catch (e: Exception) {
            }

            return false
        }
    }
}
