/*
 * Submits a user complaint: submitComplain fills the shared QjComplainBean with device details and
 * the given text, serializes it with Gson and posts it through ComplainApi in viewModelScope.
 * complainData receives a decoded string on success or null on failure, and toasts report the
 * result. setFeedBack and saveError read mContext, so it must be set first.
 */
package com.module.core.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrilor.libary.utils.TsNetworkUtils
import com.google.gson.Gson
import com.module.core.pay.bean.QjComplainBean
import com.pelnovo.tianqi.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.AppVersionProvider
import unnamed.AreaCache
import unnamed.ComplainApi
import unnamed.DensityUtils
import unnamed.DeviceUtil
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.ToastUtils

class QjComplainModel(application: Application) : AndroidViewModel(application) {
    var mContext: Context? = null
    private val mGson = Gson()
    /**
     * Decoded once and used as the request body's media type; toMediaTypeOrNull yields null if it
     * does not parse.
     */
    private val ParseType =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    var complainData: MutableLiveData<String?> = MutableLiveData()
    private val feedBean: QjComplainBean = QjComplainBean()

    fun submitComplain(context: Context, content: String) {
        // Stored before launching because setFeedBack and saveError read mContext for the screen
        // size and the network state.
        mContext = context
        viewModelScope.launch {
            try {
                coroutineScope {
                    setFeedBack(content)
                    val gson =
                        RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(feedBean))
                    // The !! turns a missing Retrofit instance into a NullPointerException, which
                    // the outer catch handles like any other failed submission.
                    val retrofit = RetrofitHolder.get().retrofit()!!
                    val apiService = retrofit.create(ComplainApi::class.java)
                    val baseResponse = apiService.postComplain(gson)
                    // A null response skips both branches, so complainData is not updated and no
                    // toast appears.
                    baseResponse?.let {
                        if (it.isSuccess()) {
                            try {
                                val postedValue =
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                complainData.postValue(postedValue)
                                ToastUtils.showShortToast(context.resources.getString(R.string.complain_submit_success_hint))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Thrown so that a non-success response follows the same path as a
                            // network error: the outer catch posts null and shows a failure toast.
                            throw RuntimeException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                complainData.postValue(null)
                saveError(context)
            }
        }
    }

    private fun saveError(activity: Context) {

        // Chooses the toast by connectivity: a connected device gets the submit-failure hint, and
        // a disconnected one gets the network-error hint.
        try {
            // 判断网络是否连接
            if (TsNetworkUtils.isNetworkConnected(mContext)) {
                ToastUtils.showShortToast(activity.resources.getString(R.string.feedback_submit_fail_hint))
            } else {
                ToastUtils.showShortToast(activity.resources.getString(R.string.comm_network_error_tips))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFeedBack(content: String) {
        var width: Int = DensityUtils.appMetaInfo.getScreenWidth(mContext)
        var height: Int = DensityUtils.appMetaInfo.getScreenHeight(mContext)

        feedBean.machineVersion = AppVersionProvider.packageInfoHelper.getMachineVersion()
        feedBean.machineType = DeviceUtil.getModel()
        // Width and height are joined with no separator, so 1080 and 2400 give "10802400".
        feedBean.resolvingPower = width.toString() + "" + height
        feedBean.manufacture = DeviceUtil.getBrand()
        feedBean.positionInfo = AreaCache.store.readKeyOne()
        // Read from preferences under a decoded key; an empty string is stored when the key is
        // absent.
        val networkType = PreferenceHelper.preferences.get().getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
        feedBean.networkType = networkType
        feedBean.content = content
    }
}
