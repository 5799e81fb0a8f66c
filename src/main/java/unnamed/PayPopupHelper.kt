/*
 * Fetches commodity data, requests an ad for a given position and, when the user holds a VIP
 * coupon, shows a payment dialog with the ad view embedded in it. Control runs through nested
 * callbacks: fetchCommodity, then requestAd, then queryFirstRight inside onAdSuccess, which calls
 * showPaymentDialog. Later ad events, close and click, act on that same dialog. The dialog is
 * shared through a Ref.ObjectRef that is filled only in showPaymentDialog, and the selected
 * payment row is kept in fields that onAdClicked reads. showPhoneDialog is a separate entry point
 * with its own dialog.
 */
package unnamed

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_sdk.widget.PhoneLimitEditText
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.component.statistic.helper.QjUserPayStatisticHelper
import com.service.user.QjUserService
import com.service.user.bean.QjPayExtraBean
import com.pelnovo.tianqi.R
import kotlin.jvm.internal.Ref

/**
 * 花费页面弹窗辅助类，负责获取商品信息、请求广告并展示支付弹窗。
 */
class PayPopupHelper(val activity: ComponentActivity) {

    /**
     * Resolved from UserServiceFactory on first access; because it is nullable, the pay calls made
     * through it are skipped when no service is returned.
     */
    val userService: QjUserService? by lazy {
        UserServiceFactory.instance()
    }

    /**
     * 请求价格列表并展示广告弹窗。
     *
     * @param adPosition 广告位（用于区分来源统计）
     * @param callback   流程结束时的回调
     */
    fun requestAndShowPopup(adPosition: String, callback: FinishCallback?) {
        // Every later step runs inside this callback, so a null commodity ends the flow at once
        // with onFinish and no ad request.
        PayManager.fetchCommodity(StringDecoder.decode(byteArrayOf(),byteArrayOf())) { commodityBean ->
            if (commodityBean == null) {
                callback?.onFinish()
                return@fetchCommodity
            }
            // Holder that lets the listener methods below see the dialog assigned later in
            // showPaymentDialog; element stays null until the coupon check passes.
            val dialog = Ref.ObjectRef<BaseCenterDialogLife>()
            val requestParams = OsAdRequestParams()
                .setActivity(activity)
                .setAdPosition(adPosition)
            AdServiceManager.getInstance().requestAd(requestParams, object : AdListener {

                override fun onAdSuccess(adModel: OsAdCommModel<*>?) {

                    if (adModel==null) {
                        // 没有广告
                        return
                    }
                    // A null model or missing adView returns here without building a dialog;
                    // otherwise the dialog waits for queryFirstRight, which is given texts taken
                    // from yywList.
                    val adView = adModel.adView ?:return
                    // 判断是否需要显示弹窗
                    VipRightsSync.queryFirstRight({ isHaveVipCoupon ->

                        showPaymentDialog(dialog,this@PayPopupHelper, adView,this,adPosition,callback,isHaveVipCoupon)

                    },  extractTexts(adModel.yywList)
                    )
                }

                override fun onAdExposed(adModel: OsAdCommModel<*>?) {
                    Log.e(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf())  + adModel?.adPosition)
                }

                // Closing the ad finishes the flow first, then removes the dialog: with a model
                // the dismissal is animated and given that position's ad status, and without one
                // the dialog is dismissed directly, only if it exists and is showing.
                override fun onAdClose(adModel: OsAdCommModel<*>?) {
                    callback?.onFinish()
                    if (adModel!=null) {
                        val adIsTuiguangSuccess = AdServiceManager.getInstance().getAdStatus(adModel.adPosition)
                        DialogAnimator.dismissWithAnimation(
                            dialog.element, activity,
                            adIsTuiguangSuccess
                        )
                    }else {
                        if (dialog.element != null && dialog.element!!.isShowing) {
                            dialog.element?.dismiss()
                        }
                    }
                    // Each of the two decoded position constants maps to its own statistics call,
                    // and any other position records nothing.
                    if (adPosition==StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                        QjStatisticHelper.huaFeiEntryClick(
                            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        )
                    }else if (adPosition == StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                        QjUserPayStatisticHelper.feedbackPopupClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    }
                }

                override fun onAdError(adModel: OsAdCommModel<*>?, errorType: Int, errorMsg: String?) {
                    callback?.onFinish()
                }

                override fun onAdClicked(adModel: OsAdCommModel<*>?) {

                    if (!ClickGuard.state.isBlocked()) {

                        // Picks the first price entry whose sellOut matches the decoded constant;
                        // with no match the click does nothing.
                        val priceBean = commodityBean.commodityPriceList.firstOrNull {
                            it.sellOut==StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        } ?:return

                        // Payment needs at least one rights entry: a non-empty list puts the first
                        // entry's couponNo into the pay extra, while null or empty shows a toast
                        // instead.
                        VipRightsSync.fetchRightsStatus {

                            if (it != null && it.isNotEmpty()) {
                                val qjCouponBean =
                                    QjPayExtraBean(couponNo = it[0].couponNo)

                                // The channel argument follows the dialog's current selection: a
                                // selected weixinView gives the first decoded constant, and
                                // anything else, including a null view, gives the second. On the
                                // confirm result the flow finishes, the dialog is dismissed, and
                                // the same price and coupon go to notifyPaySuccess.
                                userService?.showPayConfirm(activity,if (weixinView?.isSelected == true) StringDecoder.decode(byteArrayOf(),byteArrayOf()) else StringDecoder.decode(byteArrayOf(),byteArrayOf()),priceBean,qjCouponBean, 2) { event ->
                                    callback?.onFinish()
                                    dialog.element?.dismiss()
                                    userService?.notifyPaySuccess(activity, event, priceBean, qjCouponBean)
                                }
                                if (adPosition==StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                                    QjStatisticHelper.huaFeiEntryClick(
                                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    )
                                }else if (adPosition == StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                                    QjUserPayStatisticHelper.feedbackPopupClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                                }
                            }else {
                                ToastUtil.helper.showShort(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Set by showPaymentDialog and read by onAdClicked; they hold the views of the latest dialog
     * this helper built.
     */
    private var weixinView : View? = null
    private var alipayView : View? = null
    private fun showPaymentDialog(dialog: Ref.ObjectRef<BaseCenterDialogLife>,helper: PayPopupHelper, adView: View?, adListener: AdListener2, adPosition: String, callback: FinishCallback?,isHaveVipCoupon : Boolean) {
        // Without a VIP coupon no dialog is created and the flow ends immediately.
        if(isHaveVipCoupon) {
            dialog.element = BaseCenterDialogLife(activity, R.layout.qj_dialog_huafei_29_discounts)
            val dialogView = dialog.element!!.dialogView
            dialogView.findViewById<ViewGroup>(R.id.adContainer).addView(adView)

            val rlWeixin = dialogView.findViewById<View>(R.id.rlWeixin)
            val rlAlipay = dialogView.findViewById<View>(R.id.rlAlipay)
            val rlComingSoon = dialogView.findViewById<View>(R.id.rlComingSoon)

            weixinView = dialogView.findViewById(R.id.ivWeixin)
            alipayView = dialogView.findViewById(R.id.ivAlipay)

            // The two flags choose the layout. When neither is enabled, both rows are hidden,
            // rlComingSoon is shown and alipayView is preselected. When only one is enabled, that
            // row is shown preselected along with rlComingSoon. When both are enabled, both rows
            // are shown, rlComingSoon is hidden and weixinView is preselected.
            if (!AppConfig2.isAoswEnabled() && !AppConfig2.isAosaEnabled()) {
                rlWeixin.visibility = View.GONE
                rlAlipay.visibility = View.GONE
                rlComingSoon.visibility = View.VISIBLE
                weixinView?.isSelected = false
                alipayView?.isSelected = true
            }else if (!AppConfig2.isAoswEnabled()) {
                rlWeixin.visibility = View.GONE
                rlAlipay.visibility = View.VISIBLE
                rlComingSoon.visibility = View.VISIBLE
                weixinView?.isSelected = false
                alipayView?.isSelected = true
            }else if (!AppConfig2.isAosaEnabled()) {
                rlWeixin.visibility = View.VISIBLE
                rlAlipay.visibility = View.GONE
                rlComingSoon.visibility = View.VISIBLE
                weixinView?.isSelected = true
                alipayView?.isSelected = false
            }else {
                rlWeixin.visibility = View.VISIBLE
                rlAlipay.visibility = View.VISIBLE
                rlComingSoon.visibility = View.GONE
                weixinView?.isSelected = true
                alipayView?.isSelected = false
            }

            // Tapping a row moves the selection so that exactly one of the two views is selected
            // when onAdClicked reads it.
            rlWeixin.setOnClickListener {
                weixinView?.isSelected = true
                alipayView?.isSelected = false
            }

            rlAlipay.setOnClickListener {

                weixinView?.isSelected = false
                alipayView?.isSelected = true
            }

            val tvTime = dialogView.findViewById<TextView>(R.id.tvTime)
            // Runs for 60000 ms, ticking every 1000 ms, and the label shows whole seconds left;
            // for example, 59800 ms displays 59.
            object : CountDownTimer(1000 * 60, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tvTime.text = "${millisUntilFinished / 1000}"
                }

                override fun onFinish() {}
            }.start()
            // With touch-outside and cancel turned off, the shown code dismisses this dialog only
            // from onAdClose or the pay result.
            dialog.element?.setTouchOutside(false)
            dialog.element?.isCancel = false
            dialog.element?.show()

            if (adPosition==StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }else if (adPosition == StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                QjUserPayStatisticHelper.feedbackPopupShow()
            }
        }
        else {
            callback?.onFinish()
        }
    }

    // 取出第一个素材中名称带指定前缀的字段文本
    private fun extractTexts(yywList : List<YywItem?>?) : MutableList<String> {

        // Returns an empty list when yywList is null or empty, when its first item is null, or
        // when that item has no fields.
        val list = mutableListOf<String>()
        if (yywList.isNullOrEmpty()) return list
        val gift = yywList.get(0) ?: return list
        val fields = gift.fields ?: return list

        // Only the first item is read. For example, a prefixed key with value "a", an unprefixed
        // key, and a prefixed key with a null value yield ["a"]; a null key never matches.
        for (f in fields) {
            if (f.key?.startsWith(StringDecoder.decode(byteArrayOf(),byteArrayOf())) == true) {
                list.add(f.value?:continue)
            }
        }
        return list
    }


    /**
     * Records the click with Tracker and a paid-success statistic, then dismisses the dialog it
     * was given.
     */
    class DismissClickListener (val dialog : BaseCenterDialogLife) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            Tracker.onClick(v)
            QjUserPayStatisticHelper.huafeiPaidSuccessPopClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            dialog.dismiss()
        }
    }

    /**
     * Builds its own dialog, separate from the ad flow's shared holder; text changes in etPhone go
     * to PhoneTextWatcher together with vConfirm and the dialog, and vClose dismisses it.
     */
    fun showPhoneDialog() {
        val dialog = BaseCenterDialogLife(activity, R.layout.qj_dialog_29new_phone)
        val dialogView = dialog.dialogView
        val etPhone = dialogView.findViewById<PhoneLimitEditText>(R.id.etPhone)
        val vConfirm = dialogView.findViewById<TextView>(R.id.vConfirm)
        etPhone.addTextChangedListener(PhoneTextWatcher(vConfirm , dialog))

        dialogView.findViewById<View>(R.id.vClose).setOnClickListener {
            dialog.dismiss()
        }

        // Plays the enter animation on rl1 before the dialog is shown with outside touch and
        // cancel off, then records the show statistic.
        DialogAnimHelper.playEnterAnim(activity, dialogView.findViewById<View>(R.id.rl1))

        dialog.setTouchOutside(false)
        dialog.isCancel = false
        dialog.show()
        QjUserPayStatisticHelper.huafeiPaidSuccessPopShow()
    }
    
}
