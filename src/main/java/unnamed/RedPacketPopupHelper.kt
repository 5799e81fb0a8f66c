/*
 * Decides whether to show a red-packet popup built around an ad, and reports the outcome to
 * mCallback as a Boolean. checkAndShowPopup checks a config switch, fetches red-packet data and a
 * stored flag, then suspends in loadAndShowAd until the ad callbacks settle a result.
 * loadAndShowAd waits a configured delay, requests the ad, and wraps the returned ad view in a
 * center dialog that cannot be cancelled by the user. Clicking that ad chains into awaitRewardAd,
 * then a skip-state request and the red-packet dialog. Each suspension turns listener callbacks
 * into a coroutine result through a continuation guarded by isActive, so only the first resuming
 * callback counts.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.helper.QjRedPacketStatisticHelper
import com.service.redpacket.QjRedPacketService
import com.service.redpacket.bean.RedPacketPojo
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 获取红包弹窗辅助类
 *
 * 负责红包浮窗和广告弹窗的加载与展示逻辑
 *
 */
class RedPacketPopupHelper(
    val mActivity: FragmentActivity,
    val mCallback: DialogResultCallback
) {
    /**
     * A flag of 0 on the first yywList entry marks the ad content as invalid. A code of 1 picks
     * one of the two click-report labels for valid content.
     */
    companion object {
        private const val YYW_FLAG_NONE = 0
        private const val YYW_CODE_COMMON = 1
    }

    /**
     * Resolved on first use and may be null. showRedPacketDialog is reached through a safe call,
     * so a missing service skips the dialog silently.
     */
    val redPacketService: QjRedPacketService? by lazy {
        ServiceLocator.getInstance().navigation(QjRedPacketService::class.java)
    }

    /**
     * 请求红包浮窗
     *
     * 流程：
     * 1. 检查配置开关是否开启
     * 2. 获取红包数据
     * 3. 可领取时加载广告
     * 4. 不可领取时直接回调 false
     */
    fun checkAndShowPopup() {
        // 如果红包业务配置开关没开，直接执行回调
        if (!AppConfig.isAohbEnabled()) {
            // With the switch off, no red-packet or ad request is made and the caller only gets
            // false.
            mCallback.onResult(false)
            return
        }

        // A null pojo from the red-packet request means there is no data, which is reported as
        // false.
        RedPacketApi.requestRedPacket { redPacketPojo ->
            if (null == redPacketPojo) {
                mCallback.onResult(false)
                return@requestRedPacket
            }
            // Runs the preference read and everything after it on the main thread. GlobalScope
            // means this work is not tied to mActivity's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                val hasReceived =
                    PreferenceHelper.Preferences.getInstance()
                        .getBoolean(
                            tx1.a(byteArrayOf(), byteArrayOf()), false
                        )
                // A receivable pojo always goes on to the ad. Otherwise it goes on only when the
                // stored flag and hasNextToReceive are both true. Example: enableReceive false,
                // stored flag true, hasNext true proceeds; the same case with the stored flag
                // false returns false.
                if (!redPacketPojo.enableReceive() && (!hasReceived || !redPacketPojo.hasNextToReceive())
                ) {
                    mCallback.onResult(false)
                    return@launch
                }

                val adPosition = tx1.a(byteArrayOf(), byteArrayOf())

                // 加载并显示广告后执行回调
                val result = loadAndShowAd(adPosition, redPacketPojo, hasReceived)
                // Gets whatever loadAndShowAd resumes with: true on popup close or a completed
                // reward chain, false on missing config, a negative delay or an ad error.
                mCallback.onResult(result)
            }
        }
    }

    /**
     * 检测 AdModel 是否有效
     *
     * @receiver 广告模型
     * @return 是否有效
     */
    fun OsAdCommModel<*>?.isValidAd(): Boolean {
        // A null model, an empty list or a null flag all fall back to YYW_FLAG_NONE and count as
        // invalid. A first entry with flag 2 counts as valid.
        return (this?.yywList?.getOrNull(0)?.flag ?: YYW_FLAG_NONE) != YYW_FLAG_NONE
    }

    /**
     * 获取 yywList 第一个元素的 code
     *
     * @receiver 广告模型
     * @return yywList[0].code，不存在则返回 0
     */
    fun OsAdCommModel<*>?.getFirstYywCode(): Int {
        // Uses the same null-safe path and returns 0 when there is no first entry or no code.
        return this?.yywList?.getOrNull(0)?.code ?: 0
    }

    /**
     * 加载并显示广告
     *
     * 根据 position 请求广告，成功后显示红包弹窗
     *
     * @param adPosition 广告位 ID
     * @param redPacketPojo 红包数据
     * @param needExtraReward 本地缓存的领取状态，传给领取接口
     * @return 广告关闭或领取成功返回 true，广告出错或无配置返回 false
     */
    private suspend fun loadAndShowAd(
        adPosition: String,
        redPacketPojo: RedPacketPojo,
        needExtraReward: Boolean
    ): Boolean = suspendCancellableCoroutine { continuation ->
        // 统计上报所用的事件名
        var eventName = tx1.a(byteArrayOf(), byteArrayOf())
        // 找到对应 position 的延迟时长
        val config = AdServiceManager3.getInstance().getAdInfo(adPosition)
        // With no config for this position, nothing is scheduled and the suspension ends at once
        // with false.
        if (config == null) {
            if (continuation.isActive) {
                continuation.resume(false)
            }
            return@suspendCancellableCoroutine
        }
        // Converts the configured delay from seconds to milliseconds; for example, a delay of 2
        // becomes 2000.
        val timeout = (config.delaySeconds!! * 1000).toLong()
        // A negative delay ends with false. A delay of zero still schedules the request, with no
        // wait.
        if (timeout < 0) {
            if (continuation.isActive) {
                continuation.resume(false)
            }
            return@suspendCancellableCoroutine
        }
        // The ad request runs on the main thread after timeout ms. The continuation stays
        // suspended until one of the listener callbacks below resumes it.
        QjMainApp.runOnMainThreadDelayed({
            // 用于关闭之用
            var mRedPacketPopup: BaseCenterDialogLife? = null
            val currentPosition =  adPosition
            val requestParams = OsAdRequestParams()
            requestParams.setActivity(mActivity).setAdPosition(currentPosition)
            // The listener captures mRedPacketPopup and eventName. onAdSuccess creates the dialog
            // that onAdClicked and onAdClose later dismiss, and onAdExposed may replace the event
            // name used by every later report.
            val adListener2: AdListener2 = object : AdListener2 {
                // 显示 nextMoney 的文本
                var nextMoneyView: TextView? = null
                // nextMoney 的容器，图片加载完成后延迟显示
                var nextMoneyContainer: ViewGroup? = null

                // Logs the exposed position. For valid ad content it switches eventName before
                // reporting that the popup was shown.
                override fun onAdExposed(adModel: OsAdCommModel<*>?) {
                    Log.e(
                        tx1.a(byteArrayOf(), byteArrayOf()),
                        tx1.a(byteArrayOf(), byteArrayOf()) + adModel?.adPosition
                    )
                    if (adModel.isValidAd()) {
                        eventName = tx1.a(byteArrayOf(), byteArrayOf())
                    }
                    QjRedPacketStatisticHelper.redPacketPopupShow(eventName)
                }

                override fun onAdError(
                    adModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    // An error resolves the popup as false. Once the continuation is resumed, the
                    // isActive checks turn any later resume attempts into no-ops.
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }

                override fun onAdClicked(adModel: OsAdCommModel<*>?) {
                    // The toast appears right away on click, before the reward ad's result is
                    // known.
                    ToastHelper.getInstance().showToast(mActivity, R.mipmap.icon_toast_red_packet_get)
                    // Runs in its own coroutine, so the click report below is sent without waiting
                    // for the reward ad.
                    GlobalScope.launch(Dispatchers.Main) {
                        // 请求广告并等待结果
                        val success = awaitRewardAd()
                        if (success) {
                            // Reached only when the reward ad closed. The stored flag read earlier
                            // is sent along as needExtraReward.
                            RedPacketApi.requestSkipState(needExtraReward) { isSuccess ->
                                if (isSuccess) {
                                    // 更新状态
                                    PreferenceHelper.Preferences.getInstance().setBoolean(tx1.a(byteArrayOf(), byteArrayOf()), false)
                                    // Only after a successful skip-state request are the stored
                                    // flag cleared, the dialog shown with nextMoney, true resumed
                                    // and the popup dismissed. A failed request leaves the popup
                                    // open until it is closed.
                                    redPacketService?.showRedPacketDialog(
                                        mActivity,
                                        tx1.a(byteArrayOf(), byteArrayOf()),
                                        redPacketPojo.nextMoney,
                                    )

                                    // 触发外部回调
                                    if (continuation.isActive) {
                                        continuation.resume(true)
                                    }
                                    mRedPacketPopup?.dismiss()
                                }
                            }
                        } else {
                            // The reward ad errored: the failure is only reported, and the popup's
                            // continuation is not resumed here.
                            QjRedPacketStatisticHelper.redPacketReceiveResult(tx1.a(byteArrayOf(), byteArrayOf()), "")
                        }
                    }

                    // The click label comes from three cases: invalid content, valid content with
                    // code 1, or valid content with another code.
                    QjRedPacketStatisticHelper.redPacketPopupClick(
                        eventName,
                        if (adModel.isValidAd()) {
                            if (adModel.getFirstYywCode() == YYW_CODE_COMMON) {
                                tx1.a(byteArrayOf(), byteArrayOf())
                            } else {
                                tx1.a(byteArrayOf(), byteArrayOf())
                            }
                        } else {
                            tx1.a(byteArrayOf(), byteArrayOf())
                        }
                    )
                }

                // Resumes with true unless the reward chain has already resumed the continuation;
                // the isActive guard prevents a second resume.
                override fun onAdClose(adModel: OsAdCommModel<*>?) {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                    if (adModel != null) {
                        // With a model, dismissal is animated using the getAdLevel value for the
                        // position as its delay. Without one, the dialog is dismissed directly.
                        val delayTime = AdServiceManager3.getInstance().getAdLevel(adModel.adPosition)
                        DialogAnimator.dismissWithAnimation(mRedPacketPopup, mActivity, delayTime)
                    } else {
                        mRedPacketPopup?.dismiss()
                    }
                    QjRedPacketStatisticHelper.redPacketPopupClick(
                        eventName,
                        if (adModel.isValidAd()) tx1.a(byteArrayOf(), byteArrayOf()) else tx1.a(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onImageLoadEnd(adModel: OsAdCommModel<*>?) {
                    // Does nothing until onAdSuccess has found the container.
                    nextMoneyContainer?.let {
                        // Two separate yywList lookups set the timing: the first delays making the
                        // container visible, the second delays its scale animation. Each falls
                        // back to a default when the list lacks the entry.
                        it.postDelayed({
                            nextMoneyContainer?.visibility = View.VISIBLE
                            nextMoneyContainer?.let {
                                val delayTime = TextItemParser.getFirstValue(
                                    adModel?.yywList,
                                    tx1.a(byteArrayOf(), byteArrayOf())
                                ) ?: tx1.a(byteArrayOf(), byteArrayOf())
                                it.startViewAnimation(
                                    R.anim.os_dialog_enter_scale_anim,
                                    delayTime.toLong()
                                )
                            }
                        }, (TextItemParser.getFirstValue(
                            adModel?.yywList,
                            tx1.a(byteArrayOf(), byteArrayOf())
                        ) ?: tx1.a(byteArrayOf(), byteArrayOf())).toLong())
                    }
                }

                override fun onAdSuccess(adModel: OsAdCommModel<*>?) {
                    // A null model shows no dialog and leaves the continuation untouched.
                    adModel ?: return
                    val view = adModel.adView
                    // Without an ad view no popup appears, and the suspension waits for another
                    // callback such as an error or a close.
                    if (view != null) {
                        mRedPacketPopup = BaseCenterDialogLife(
                            mActivity,
                            R.layout.dialog_home_red_packet
                        )
                        mRedPacketPopup!!.dialogView.let {
                            it.findViewById<ViewGroup>(R.id.adContainer).addView(view)
                            val lottieBg = it.findViewById<LottieAnimationView>(R.id.lottieBg)
                            lottieBg.playLottieAnimation(
                                48,
                                tx1.a(byteArrayOf(), byteArrayOf()),
                                tx1.a(byteArrayOf(), byteArrayOf()),
                            )
                            nextMoneyView = it.findViewById(R.id.tvNextMoney)
                            nextMoneyView?.text = "${redPacketPojo.nextMoney}"
                            nextMoneyContainer = it.findViewById(R.id.llNextMoney)
                            // Kept invisible so that onImageLoadEnd can reveal and animate it
                            // after the image loads.
                            nextMoneyContainer?.visibility = View.INVISIBLE
                        }

                        // 注意：这里手动调用的对广告位进行展示
                        mRedPacketPopup?.setTouchOutside(false)
                        // Outside touches and cancelling are turned off, so the popup ends only
                        // through the ad close or the reward chain. Both of those paths also
                        // resume the continuation.
                        mRedPacketPopup?.setCancel(false)
                        mRedPacketPopup?.show()
                    }
                }
            }
            // The request is made inside the delayed block, so the listener's callbacks come only
            // after the delay.
            AdServiceManager3.getInstance().requestAd(requestParams, adListener2)
        }, timeout)
    }

    /**
     * 请求广告并等待结果
     */
    private suspend fun awaitRewardAd(): Boolean = suspendCancellableCoroutine { continuation ->
        val currentPosition = tx1.a(byteArrayOf(), byteArrayOf())
        // Resolves true only on close and false only on error. The other callbacks are empty, so
        // if neither arrives the caller in onAdClicked stays suspended.
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(mActivity).setAdPosition(currentPosition)

        val adListener2: AdListener2 = object : AdListener2 {
            override fun onAdClose(adModel: OsAdCommModel<*>?) {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }

            override fun onAdExposed(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdError(
                adModel: OsAdCommModel<*>?,
                errorCode: Int,
                errorMsg: String?
            ) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

            override fun onAdClicked(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdAnimShowNext(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdNext(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdVideoComplete(adModel: OsAdCommModel<*>?) {
            }

            override fun onStartActivity(
                adModel: OsAdCommModel<*>?,
                taskUrl: String?,
                deepUrl: String?,
                appName: String?
            ) {
            }
        }
        // The click handler's coroutine stays suspended from here until this listener resolves.
        AdServiceManager3.getInstance().requestAd(requestParams, adListener2)
    }
}
