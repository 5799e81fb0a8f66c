/*
 * Provides luck-draw features as a routed service: an enabled check and a per-id availability
 * check, both delegated to RewardAdHelper, the fragment class to embed, and reward-ad playback.
 * showLuckDrawDialog picks an ad loader by matching pagePosition, and sendJsCallback packs the ad
 * result into JSON for the hosting page. Results reach the page only through a
 * QjBaseLuckdrawActivity.
 */
package com.module.luckdraw.service

import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.module.luckdraw.activity.QjBaseLuckdrawActivity
import com.module.luckdraw.fragment.QjLuckDrawFragment
import com.service.luckdraw.QjLuckDrawService
import unnamed.RewardAdHelper
import unnamed.StringDecoder

@Route(path = "/luckdraw/server")
class QjLuckDrawServiceImpl : QjLuckDrawService {

    override fun isLuckDrawEnabled(): Boolean {
        return RewardAdHelper.isNewDay()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLuckDrawFragmentClass(context: Context): Class<Fragment> {
        // The cast only changes the generic type, and a Class object carries no type argument at
        // runtime, so no check happens here.
        return QjLuckDrawFragment::class.java as Class<Fragment>
    }

    override fun showLuckDrawDialog(activity: ComponentActivity?, pagePosition: String?) {
        if (activity == null) {
            return
        }

        when {
            TextUtils.equals(pagePosition, StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                RewardAdHelper.loadRewardAdWithLimit(activity) { isUserEarned, rewardAmount ->
                    sendJsCallback(activity, isUserEarned, rewardAmount, pagePosition)
                }
            }

            TextUtils.equals(pagePosition, StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                RewardAdHelper.loadRewardAd(activity) { isUserEarned, rewardAmount ->
                    sendJsCallback(activity, isUserEarned, rewardAmount, pagePosition)

                }
            }
        }

    }

    override fun isLuckDrawAvailable(id: String?): Boolean {
        return RewardAdHelper.checkAndMarkOnce(id)
    }

    fun sendJsCallback(
        activity: ComponentActivity,
        complete: Boolean,
        resultCode: Int,
        pagePosition: String?
    ) {
        // Example: an earned reward of 5 gives the flag 1, the number 5 and pagePosition as a
        // string; Gson stores a null pagePosition as JSON null.
        val param = JsonObject().apply {
            addProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (complete) 1 else 0
            )
            addProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                resultCode
            )
            addProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pagePosition)
        }
        // Any other activity type gets no callback, and the built JSON is dropped.
        if (activity is QjBaseLuckdrawActivity<*>) {
            activity.jsCallback(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                param.toString()
            )
        }
    }

    override fun startLuckDraw(
        activity: ComponentActivity,
        callbackMethod: String?,
        callbackParams: String?
    ) {
        if (activity is QjBaseLuckdrawActivity<*>) {
            // The caller's method name and parameters are forwarded unchanged.
            activity.jsCallback(callbackMethod, callbackParams)
        }
    }

    override fun init(context: Context) {
    }
}
