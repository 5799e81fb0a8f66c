/*
 * Shows a popup ad after a per-position delay and reports the outcome to DialogResultCallback.
 * launchPopup starts a main-dispatcher coroutine that waits, then suspends in showPopupAd until
 * the ad listener resumes it: true after a click or close, false after an error. The listener
 * keeps the dialog it showed and dismisses it before resuming. Cancelling the returned Job stops
 * the wait or the pending suspension.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjSelfAdStatisticHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PopupAdController2(
    val activity: FragmentActivity,
    val callback: DialogResultCallback
) {

    /**
     * 获取等待时间
     */
    private fun getDelayMillis(adPosition: String): Long {
        val position = AdServiceManager3.getInstance().getAdInfo(adPosition)
        // With no ad info for the position there is no wait; otherwise seconds become
        // milliseconds, so 3 gives 3000.
        return if (position == null) {
            0
        } else {
            val second: Int = position.delaySeconds!!
            (second * 1000).toLong()
        }
    }

    fun launchPopup(): Job {
        // 启动异步协程加载广告
        return AppCoroutineScope.scope.launch(Dispatchers.Main) {
            val delayMillis = getDelayMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            delay(delayMillis) // 直接挂起，无阻塞
            val result = showPopupAd()
            if (result) {
                callback.onResult(true)
            } else {
                callback.onResult(false)
            }
        }
    }

    /**
     * 加载并展示弹窗广告（suspend 函数）
     * @return 广告展示结果
     */
    private suspend fun showPopupAd(): Boolean = suspendCancellableCoroutine { continuation ->
        // 构建广告请求参数
        val params = OsAdRequestParams().apply {
            setActivity(activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // 调用广告接口请求广告
        AdServiceManager3.getInstance().requestAd(params, object : AdListener2 {
            // Per-request dialog reference, so the error, click and close callbacks can dismiss
            // what onAdSuccess showed.
            private var dialog: FullInteractionDialogLife? = null
            override fun onAdSuccess(baseAdModel: OsAdCommModel<*>?) {
                // A null model shows nothing and records no show statistic. Success never resumes
                // the coroutine; the result waits for a click, close or error.
                val adModel = baseAdModel ?: return

                // 获取广告视图并展示弹窗、执行入场动画
                adModel.getAdView()?.let { adView ->
                    dialog = FullInteractionDialogLife(activity, adView).also {
                        it.show()
                    }
                    DialogAnimHelper.playEnterAnim(activity, adView)
                }

                // 统计广告展示
                QjSelfAdStatisticHelper.homeSelfadPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdError(baseAdModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                dialog?.takeIf { it.isShowing }?.dismiss()
                // The isActive check stops a later callback, or one after cancellation, from
                // resuming a second time, which would throw.
                if (continuation.isActive) continuation.resume(false)
            }

            override fun onAdClicked(baseAdModel: OsAdCommModel<*>?) {
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                dialog?.takeIf { it.isShowing }?.dismiss()
                // A click counts as a completed show, so the caller gets true just as for a close.
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdClose(baseAdModel: OsAdCommModel<*>?) {
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                dialog?.takeIf { it.isShowing }?.dismiss()
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdExposed(baseAdModel: OsAdCommModel<*>?) {
                // 预留曝光回调
            }
        })
    }


}
