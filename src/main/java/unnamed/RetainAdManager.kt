/*
 * Requests ad placements through the AdServiceManager singleton and shows the results in centred
 * dialogs, full-screen interaction dialogs or containers the caller passes in, reporting shows and
 * clicks to the statistic helpers. Each public method builds an OsAdRequestParams from the
 * activity and a decoded position, then reacts in an AdListener: on success it attaches adView,
 * and on error, close or click it dismisses the dialog and notifies the caller's callback.
 * showRetainPopup uses the first enabled retain position and renders it with buildAndShowDialog,
 * whose buttons reach a DialogListener through the companion click helpers. The reward methods
 * chain into each other and share the single dialog field, so a newer AdInteractionDialog replaces
 * an older one.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.BaseCenterDialogLife
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.component.statistic.helper.QjUserPayStatisticHelper
import com.module.core.pay.activity.Qj29PayFailActivity
import com.module.core.pay.activity.QjPay19Activity
import com.pelnovo.tianqi.R

/**
 * 挽留广告管理器
 * 统一管理挽留弹窗广告的加载、展示和交互处理
 */
class RetainAdManager {
    var label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    companion object {
        // Reads InstanceHolder.holder, so the manager is created on first access and the same
        // object is returned after that; @JvmStatic lets Java callers write
        // RetainAdManager.getInstance().
        @JvmStatic
        val instance: RetainAdManager
            get() = InstanceHolder.holder

        // The three click helpers share one order: record the click with Tracker, dismiss the
        // dialog, then forward to the listener if one was given. The listener therefore always
        // sees an already dismissed dialog, and a null listener (as the retain3 branch passes)
        // makes the button only close the dialog.
        private fun onCloseClick(dialog: BaseCenterDialogLife, callback: DialogListener?, v: View?) {
            Tracker.onClick(v)
            dialog.dismiss()
            if (callback != null) {
                callback.onClose(dialog)
            }
        }

        // Routes to onCancel; both the retain and retain2 listeners finish the host activity from
        // there.
        private fun onCancelClick(dialog: BaseCenterDialogLife, callback: DialogListener?, v: View?) {
            Tracker.onClick(v)
            dialog.dismiss()
            if (callback != null) {
                callback.onCancel(dialog)
            }
        }

        // Routes to onConfirm. In the retain branch this reports the click and calls
        // onAdDismissed; in retain2 it only reports.
        private fun onConfirmClick(
            dialog: BaseCenterDialogLife,
            callback: DialogListener?,
            v: View?
        ) {
            Tracker.onClick(v)
            dialog.dismiss()
            if (callback != null) {
                callback.onConfirm(dialog)
            }
        }
    }

    /**
     * 单例持有者
     */
    object InstanceHolder {
        /**
         * Initialized when InstanceHolder is first touched, which happens on the first read of
         * instance.
         */
        val holder = RetainAdManager()
    }

    /**
     * 当前显示的弹窗引用
     */
    private var dialog: AdInteractionDialog? = null

    /**
     * 广告回调接口
     */
    interface RetainListener {
        fun onGiftSelected(giftName: String?)
        /**
         * Called with the list built by extractGiftNames, which is never null but may be empty.
         */
        fun onCouponsLoaded(couponId: List<String>?)
        /**
         * Called from the onAdError of every retain branch; a success without an adView calls
         * neither this nor any other method.
         */
        fun onAdFailed()
        /**
         * Called only by the retain branch's confirm and close buttons, both of which leave the
         * activity open.
         */
        fun onAdDismissed()
    }

    /**
     * Invoked by loadRetainAd only when its ad request fails.
     */
    interface ActionCallback {
        fun onAction()
    }

    /**
     * Invoked by showHuafeiAd when the ad is clicked, after the dialog is dismissed.
     */
    interface CommodityCallback {
        fun onAction()
    }

    /**
     * 弹窗按钮事件监听
     */
    interface DialogListener {
        /**
         * All three methods run after the companion helper has dismissed the dialog.
         */
        fun onConfirm(dialog: Dialog)
        fun onCancel(dialog: Dialog)
        fun onClose(dialog: Dialog)
    }

    /**
     * 显示挽留弹窗广告
     * 按顺序检查三个广告位的开关，命中第一个即发起请求
     *
     * @param activity 宿主Activity
     * @param callback 广告回调
     * @return true=已发起广告请求，false=没有可用的广告位
     */
    fun showRetainPopup(activity: ComponentActivity, callback: RetainListener?): Boolean {
        // Declared outside the listener so that onAdClicked and onAdClose can dismiss the dialog
        // created in onAdSuccess. It stays null until success, so earlier click or close events
        // skip the dismiss.
        var retainDialog: BaseCenterDialogLife? = null

        // Branches are tested in order, and only the first true one issues a request. For example,
        // if the first position is enabled but shouldShowRetain() is false, the second position's
        // switch is checked next. The function returns true as soon as a request is sent, before
        // any ad has loaded.
        return when {
            // 展示挽留弹窗（retain3）
            AdServiceManager.getInstance()
                .isAdEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    && shouldShowRetain() -> {
                val params = OsAdRequestParams()
                params.setActivity(activity)
                    .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The request completes asynchronously, so everything below runs later in the
                // listener and not before the return.
                AdServiceManager.getInstance().requestAd(params, object : AdListener {
                    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                        val adView = adCommModel?.adView
                        // Without an adView no dialog is shown and the callback is never notified.
                        if (adView != null) {
                            // Built with a null listener, so its buttons only dismiss it; the flow
                            // continues through the ad's own click and close events.
                            retainDialog =
                                buildAndShowDialog(activity, null, R.layout.qj_dialog_199_retain3)
                            val adContainer: ViewGroup? = retainDialog?.dialogView
                                ?.findViewById(R.id.adContainer)
                            // removeAllViews keeps the container holding only the newly loaded ad
                            // view.
                            adContainer?.apply {
                                removeAllViews()
                                addView(adView)
                            }
                            callback?.onCouponsLoaded(extractGiftNames(adCommModel?.yywList))
                            QjUserPayStatisticHelper.nineteenRetainPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                        callback?.onAdFailed()
                    }

                    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                        // A click on the ad dismisses the dialog, reports it and passes the
                        // model's giftName to the caller, which may be null.
                        retainDialog?.dismiss()
                        QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        callback?.onGiftSelected(adCommModel?.giftName)
                    }

                    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                        retainDialog?.dismiss()
                        QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Closing the ad ends the host activity as well as the dialog.
                        activity.finish()
                    }

                    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
                })
                true
            }

            // 展示挽留弹窗（retain）
            AdServiceManager.getInstance()
                .isAdEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                val params = OsAdRequestParams()
                params.setActivity(activity)
                    .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                AdServiceManager.getInstance().requestAd(params, object : AdListener {
                    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                        val adView = adCommModel?.adView
                        if (adView != null) {
                            // In this branch the confirm and close buttons report the click and
                            // keep the user on the page through onAdDismissed, while cancel
                            // finishes the activity.
                            val dialog = buildAndShowDialog(activity, object : DialogListener {
                                override fun onConfirm(dialog: Dialog) {
                                    QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    callback?.onAdDismissed()
                                }

                                override fun onCancel(dialog: Dialog) {
                                    QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    activity.finish()
                                }

                                override fun onClose(dialog: Dialog) {
                                    QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    callback?.onAdDismissed()
                                }
                            }, R.layout.qj_dialog_199_retain)

                            // Stored as a non-null ViewGroup, so the layout must contain
                            // adContainer.
                            val adContainer: ViewGroup = dialog.dialogView
                                .findViewById(R.id.adContainer)
                            adContainer.removeAllViews()
                            adContainer.addView(adView)
                            callback?.onCouponsLoaded(extractGiftNames(adCommModel?.yywList))
                            QjUserPayStatisticHelper.nineteenRetainPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                        callback?.onAdFailed()
                    }

                    // Ad click and close are ignored here; the dialog's buttons drive this branch.
                    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}

                    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {}

                    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
                })
                true
            }

            // 展示挽留弹窗（retain2）
            AdServiceManager.getInstance()
                .isAdEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                val params = OsAdRequestParams()
                params.setActivity(activity)
                    .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                AdServiceManager.getInstance().requestAd(params, object : AdListener {
                    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                        val adView = adCommModel?.adView
                        if (adView != null) {
                            // The retain2 listener only reports on confirm and close, and finishes
                            // the activity on cancel. This branch does not call onCouponsLoaded.
                            val dialog = buildAndShowDialog(
                                activity,
                                object : DialogListener {
                                    override fun onConfirm(dialog: Dialog) {
                                        QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    }

                                    override fun onCancel(dialog: Dialog) {
                                        QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        activity.finish()
                                    }

                                    override fun onClose(dialog: Dialog) {
                                        QjUserPayStatisticHelper.nineteenRetainPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    }
                                },
                                R.layout.qj_dialog_199_retain2
                            )
                            val adContainer: ViewGroup = dialog.dialogView
                                .findViewById(R.id.adContainer)
                            adContainer.removeAllViews()
                            adContainer.addView(adView)
                            QjUserPayStatisticHelper.nineteenRetainPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                        callback?.onAdFailed()
                    }

                    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}

                    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {}

                    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
                })
                true
            }

            // 全部条件不满足，直接跳过
            else -> false
        }
    }

    /**
     * 关闭当前显示的弹窗
     */
    private fun dismissCurrentDialog() {
        // Any exception thrown while checking or dismissing is printed and swallowed, so the
        // caller still reaches its own callback afterwards.
        try {
            if (dialog != null && dialog!!.isShowing()) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The only reaction to this request is on error, so callBack.onAction() fires only when this
     * ad fails to load.
     */
    private fun loadRetainAd(activity: ComponentActivity, callBack: ActionCallback?) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                callBack?.onAction()
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示全屏互动广告
     */
    fun showFullInteractionAd(activity: ComponentActivity, callBack: ActionCallback?) {
        // Captured by the listener so that click and close can dismiss the dialog created on
        // success.
        var lifeDialog: FullInteractionDialogLife? = null
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdSuccess(osAdCommModel: OsAdCommModel<*>?) {
                val adView = osAdCommModel?.adView
                if (adView != null) {
                    lifeDialog = FullInteractionDialogLife(activity, adView)
                    lifeDialog!!.show()
                    // The enter animation is played on the ad view after the dialog is shown.
                    DialogAnimHelper.playEnterAnim(activity, adView)
                    QjStatisticHelper.huafeiPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            // A click dismisses the dialog, then starts loadRetainAd with the same callback, shows
            // a toast and reports the click.
            override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?) {
                lifeDialog?.dismiss()
                loadRetainAd(activity, callBack)
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_huafei_get)
                QjStatisticHelper.huafeiPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            // Closing reports the event but does not invoke callBack.
            override fun onAdClose(osAdCommModel: OsAdCommModel<*>?) {
                lifeDialog?.dismiss()
                QjStatisticHelper.huafeiPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            // Errors are only logged, and only when a message is present; the caller is not
            // notified.
            override fun onAdError(osAdCommModel: OsAdCommModel<*>?, i: Int, s: String?) {
                if (s != null) {
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), s)
                }
            }

            override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示话费类广告
     *
     * @param activity      Activity上下文
     * @param commodityType 商品类型，决定广告位与统计参数
     * @param callBack      点击回调
     */
    fun showHuafeiAd(
        activity: ComponentActivity,
        commodityType: String,
        callBack: CommodityCallback?
    ) {
        // The position is picked by string equality against commodityType. The same comparison
        // picks the statistic argument again in onAdSuccess, onAdClicked and onAdClose, so those
        // reports follow the same choice.
        val adPosition = if ((StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    == commodityType)
        )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var lifeDialog: FullInteractionDialogLife? = null
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(adPosition)

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdSuccess(osAdCommModel: OsAdCommModel<*>?) {
                val adView = osAdCommModel?.adView
                if (adView != null) {
                    lifeDialog = FullInteractionDialogLife(activity, adView)
                    lifeDialog!!.show()
                    DialogAnimHelper.playEnterAnim(activity, adView)
                    QjStatisticHelper.huafeiPopupShow((if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == commodityType)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
            }

            override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?) {
                lifeDialog?.dismiss()
                // The callback runs after the dismiss and before the click is reported.
                callBack?.onAction()
                QjStatisticHelper.huafeiPopupClick(
                    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == commodityType) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onAdClose(osAdCommModel: OsAdCommModel<*>?) {
                lifeDialog?.dismiss()
                QjStatisticHelper.huafeiPopupClick(
                    (if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == commodityType) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            // As in showFullInteractionAd, errors are only logged when there is a message, and
            // CommodityCallback is not invoked.
            override fun onAdError(osAdCommModel: OsAdCommModel<*>?, i: Int, s: String?) {
                if (s != null) {
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), s)
                }
            }

            override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 从首个广告项中提取前缀匹配的条目ID
     *
     * @param yywList 广告列表
     * @return 条目ID列表
     */
    private fun extractGiftNames(yywList: List<YywItem?>?): List<String> {
        // A new list is returned on every call, and it is empty when the input is null or empty.
        val giftNames: MutableList<String> = ArrayList<String>()
        if (yywList == null || yywList.isEmpty()) {
            return giftNames
        }

        // Only the first entry is read; get(0) cannot go out of range because emptiness was
        // checked above. A null first item yields an empty result.
        val item: YywItem? = yywList.get(0)
        val giftList = item?.fields
        // Keeps the value of each field whose key starts with the decoded prefix and whose value
        // is non-null, in iteration order. For entries k1→a, k2→null and k3→c, where k1 and k2
        // start with the prefix and k3 does not, the result is [a].
        giftList?.forEach { gift ->
            val enterType: String? = gift.key
            if (enterType != null && enterType.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                val name: String? = gift.value
                if (name != null) {
                    giftNames.add(name)
                }
            }
        }
        return giftNames
    }

    /**
     * 判断本次是否展示挽留弹窗（retain3）
     *
     * @return true=需要展示，false=不需要展示
     */
    private fun shouldShowRetain(): Boolean {
        // Returns true when the stored page-open count is a multiple of absoluteSortOrder, and a
        // value of 0 turns the popup off without dividing. For example, with an order of 3 a count
        // of 6 gives true and 7 gives false. The default count of 0 gives true for any non-zero
        // order.
        val absoluteOrder = AppConfig2.absoluteSortOrder
        val pageOpens = AdPrefs.getInstance()
            .getInt(QjPay19Activity.KEY_PAY_PAGE_ACTIVITY, 0)
        return if (absoluteOrder == 0) {
            false
        } else pageOpens % absoluteOrder == 0
    }

    /**
     * 判断是否需要展示支付失败页广告
     *
     * @return true=需要展示，false=不需要展示
     */
    fun shouldShowPayFail(): Boolean {
        // Same rule as shouldShowRetain, using appSortOrder and the pay-fail counter with a
        // default of 1. For example, an order of 2 with a count of 4 gives true and 5 gives false.
        // With no stored count, an order of 1 gives true and an order of 2 gives false.
        val relativeOrder = AppConfig2.appSortOrder
        val pageOpens = AdPrefs.getInstance()
            .getInt(Qj29PayFailActivity.KEY_PAYFAIL_PAGE_ACTIVITY, 1)
        return if (relativeOrder == 0) {
            false
        } else pageOpens % relativeOrder == 0
    }

    /**
     * 显示奖励广告
     *
     * @param activity 宿主Activity
     * @param callBack 完成回调
     */
    fun showRewardAd(activity: Activity, callBack: RewardAdCallback?) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                // On error, any dialog already shown is closed before the flow ends with onFinish.
                dismissCurrentDialog()
                callBack?.onFinish()
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                // A null model ends the handler without showing anything or calling back.
                if (activity == null || adCommModel == null) return

                val adView = adCommModel.adView
                // No dialog is created for a destroyed activity.
                if (adView != null && !activity.isDestroyed) {
                    // 安全关闭当前弹窗
                    try {
                        if (dialog != null && dialog!!.isShowing()) {
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Replaces the shared field, so later dismissCurrentDialog calls target this
                    // dialog.
                    dialog = AdInteractionDialog(activity, adView)
                    dialog?.show()
                    QjStatisticHelper.hfretainPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.hfretainPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // A click reports the event, closes the dialog, shows a toast and hands the same
                // callback to showRewardFlowAd, so onFinish is deferred to that chain.
                dismissCurrentDialog()
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_huafei_double)
                showRewardFlowAd(activity, callBack)
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.hfretainPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                dismissCurrentDialog()
                // Closing without clicking ends the flow right away.
                callBack?.onFinish()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示奖励广告弹窗
     *
     * @param activity 宿主Activity
     * @param callBack 完成回调
     */
    fun showRewardPopupAd(activity: Activity, callBack: RewardAdCallback?) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                // Same guards as showRewardAd, and the new dialog again replaces the shared field.
                if (activity != null && model != null) {
                    val adView = model.adView
                    if (adView != null && !activity.isDestroyed) {
                        // 安全关闭当前弹窗
                        try {
                            if (dialog != null && dialog!!.isShowing()) {
                                dialog?.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        dialog = AdInteractionDialog(activity, adView)
                        dialog?.show()
                        QjStatisticHelper.hfretainPopupShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                callBack?.onFinish()
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.hfretainPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                dismissCurrentDialog()
                // Click and close both finish the flow; unlike showRewardAd, a click starts no
                // further ad.
                callBack?.onFinish()
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.hfretainPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                dismissCurrentDialog()
                callBack?.onFinish()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示banner广告
     *
     * @param activity 宿主Activity
     * @param viewGroup 广告容器
     */
    fun showBannerAd(activity: Activity, viewGroup: ViewGroup) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                // A failed load hides the container.
                viewGroup.visibility = View.GONE
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                // The container is shown and cleared only when an adView exists; otherwise its
                // visibility is left unchanged.
                if (adCommModel?.adView != null) {
                    viewGroup.visibility = View.VISIBLE
                    viewGroup.removeAllViews()
                    adCommModel.apply {
                        adCommModel.adView?.let {
                            viewGroup.addView(it)
                        }
                    }
                }
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.huafeiPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示内嵌广告
     *
     * @param activity 宿主Activity
     * @param callBack 完成回调
     * @param rootview 广告容器
     * @param isGift 为true时跳过展示规则检查，直接请求广告
     */
    fun showInlineAd(
        activity: Activity,
        callBack: RewardAdCallback?,
        rootview: ViewGroup,
        isGift: Boolean
    ) {
        // Unless isGift is true, the pay-fail rule decides; when it says no, the container is
        // hidden and cleared and the flow finishes without any request.
        if (!isGift && !shouldShowPayFail()) {
            rootview.visibility = View.GONE
            rootview.removeAllViews()
            callBack?.onFinish()
            return
        }
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                val adView = adCommModel?.adView
                // Success fills the container but does not call onFinish; only the skip path and
                // the error path do.
                if (adView != null) {
                    rootview.visibility = View.VISIBLE
                    rootview.removeAllViews()
                    rootview.addView(adView)
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                rootview.visibility = View.GONE
                rootview.removeAllViews()
                callBack?.onFinish()
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 显示奖励流程广告，关闭后记录状态与时间并弹出奖励广告弹窗
     *
     * @param activity 宿主Activity
     * @param callBack 完成回调
     */
    fun showRewardFlowAd(activity: Activity, callBack: RewardAdCallback?) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdServiceManager.getInstance().requestAd(params, object : AdListener {
            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                callBack?.onFinish()
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                // Closing stores a true flag and the current time in milliseconds, then continues
                // to showRewardPopupAd with the same callback. Success and click are ignored, so
                // this placement's view is not attached here.
                PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                PreferenceHelper.getInstance().putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                showRewardPopupAd(activity, callBack)
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {}
        })
    }

    /**
     * 构建并显示弹窗的通用方法
     *
     * @param activity 宿主Activity
     * @param callback 弹窗事件监听器
     * @param resId 弹窗布局资源ID
     * @return 构建好的弹窗实例
     */
    private fun buildAndShowDialog(
        activity: ComponentActivity,
        callback: DialogListener?,
        @IdRes resId: Int
    ): BaseCenterDialogLife {
        // The dialog is built from the given layout, and the enter animation runs on its root_view
        // before the buttons are wired.
        val dialog: BaseCenterDialogLife = BaseCenterDialogLife(activity, resId)
        val dialogView = dialog.dialogView

        val rootView = dialogView.findViewById<View>(R.id.root_view)
        DialogAnimHelper.playEnterAnim(activity, rootView)

        // 确认按钮
        dialogView.findViewById<TextView?>(R.id.tvConfirm)
            ?.setOnClickListener { v -> onConfirmClick(dialog, callback, v) }

        // 取消按钮
        dialogView.findViewById<TextView?>(R.id.tvCancel)
            ?.setOnClickListener { v -> onCancelClick(dialog, callback, v) }

        // 关闭按钮
        dialogView.findViewById<View?>(R.id.vClose)
            ?.setOnClickListener { v -> onCloseClick(dialog, callback, v) }

        // 弹窗配置
        dialog.setTouchOutside(false)
        // With cancel and outside-touch both disabled, the only ways out are the wired buttons or
        // code that calls dismiss, such as the retain3 ad click and close handlers.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The dialog is shown before it is returned, so callers fill adContainer in a dialog that
        // is already visible.
        dialog.show()
        return dialog
    }
}
