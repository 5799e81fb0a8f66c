/*
 * Suspends a coroutine while a full-screen interstitial ad is requested, shown in a dialog and
 * closed. awaitDialog builds request parameters from the activity and ad position and passes a
 * listener to AdManager. A successful load wraps the ad view in a FullInteractionDialogLife and
 * shows it. The coroutine resumes once: with success when the ad closes, or with failure on an
 * error, carrying whichever dialog was created. Exposure, click and close callbacks also report
 * statistics, chosen by matching the ad position against fixed labels.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FullInteractionAdHelper {

    /**
     * Result of awaitDialog: success is true only when resumed from onAdClose and false from
     * onAdError; dialog stays null if no ad view was shown.
     */
    data class DialogResult(val success: Boolean, val dialog: Dialog?)

    companion object {
        /**
         * 请求全屏插屏广告并挂起,直到广告关闭或出错
         *
         * @param mActivity 展示弹窗的页面
         * @param position 广告位
         * @return 是否关闭成功以及展示的弹窗
         */
        suspend fun awaitDialog(
            mActivity: FragmentActivity?,
            position: String
        ): DialogResult = suspendCancellableCoroutine { continuation ->
            var dialog: FullInteractionDialogLife? = null
            // The parameters carry the possibly null activity and the position; the same activity
            // later hosts the dialog.
            val mOsAdRequestParams = OsAdRequestParams()
            mOsAdRequestParams.setActivity(mActivity).setAdPosition(position)
            AdManager.getInstance().requestAd(
                mOsAdRequestParams,
                object : AdListener2 {
                    /**
                     * 广告请求成功
                     *
                     * @param model 数据模型
                     */
                    override fun onAdSuccess(model: OsAdCommModel<*>?) {
                        // A null model or null ad view shows nothing and does not resume, so the
                        // coroutine stays suspended until an error, a close or cancellation.
                        if (model == null) return
                        val view = model.adView
                        if (view != null) {
                            // Kept in the captured variable so that a later close or error
                            // callback can return it in DialogResult.
                            dialog = FullInteractionDialogLife(mActivity, view)
                            dialog?.show()
                        }
                    }

                    /**
                     * 广告出错
                     *
                     * @param model 数据模型
                     * @param errorCode 错误码
                     * @param errorMsg  错误信息
                     */
                    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                        // The isActive check stops a second resume, which would throw
                        // IllegalStateException; an error before any success yields
                        // DialogResult(false, null).
                        if (continuation.isActive) {
                            continuation.resume(DialogResult(false, dialog))
                        }
                    }

                    /**
                     * 广告曝光
                     *
                     * @param model 数据模型
                     */
                    override fun onAdExposed(model: OsAdCommModel<*>?) {
                        Logger.info(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + model?.adPosition)
                        // Picks the statistics call by comparing the ad position with each label
                        // as strings; a position matching none reports nothing.
                        when(position){
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadShow()
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadShow()
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadShow()
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadShow()
                            }
                            else ->{

                            }
                        }
                    }

                    /**
                     * 广告点击触发
                     *
                     * @param model 数据模型
                     */
                    override fun onAdClicked(model: OsAdCommModel<*>?) {
                        // Uses the same position matching as exposure; with no else branch, an
                        // unmatched position records no click.
                        when(position){
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadClick(tx1.a(byteArrayOf(), byteArrayOf()))
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadClick(tx1.a(byteArrayOf(), byteArrayOf()))
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadClick(tx1.a(byteArrayOf(), byteArrayOf()))
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadClick(tx1.a(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }

                    /**
                     * 广告关闭,按关闭方式上报
                     *
                     * @param model 数据模型
                     */
                    override fun onAdClose(model: OsAdCommModel<*>?) {
                        // Resumes with success first; the close statistics below are still sent
                        // from this same callback.
                        if (continuation.isActive) {
                            continuation.resume(DialogResult(true,dialog))
                        }
                        // closeClickWay selects the source label: 1 and 2 each have their own,
                        // while a null model or way (mapped to 0) or any other value uses the
                        // default.
                        val statisticAdFrom = when(model?.closeClickWay ?: 0){
                            1 -> tx1.a(byteArrayOf(), byteArrayOf())
                            2 -> tx1.a(byteArrayOf(), byteArrayOf())
                            else -> tx1.a(byteArrayOf(), byteArrayOf())
                        }
                        // The close is reported through the same steward and start click calls as
                        // a click, but with the close-way label.
                        when(position){
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadClick(statisticAdFrom)
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadClick(statisticAdFrom)
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.startSelfadClick(statisticAdFrom)
                            }
                            tx1.a(byteArrayOf(), byteArrayOf()) ->{
                                QjStatisticHelper.stewardSelfadClick(statisticAdFrom)
                            }
                        }
                    }
                })
        }
    }
}
