/*
 * Builds a center dialog around a loaded ad that can also take a phone number, and turns the ad's
 * callbacks into a purchase flow whose outcome resumes a suspended caller. onAdSuccess fills the
 * layout, wires the detail link and the phone field, and stores the dialog in the shared reference
 * that the other callbacks and helper listeners use. A click checks the phone when its row is
 * shown, picks a price entry and opens payment confirmation, passing the continuation to
 * PayResultCallback. A close opens a payment dialog that gets the continuation through
 * PayDismissCallback.
 */
package unnamed

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjPayExtraBean
import com.pelnovo.tianqi.R
import kotlinx.coroutines.CancellableContinuation
import unnamed.HuafeiAdController.Companion.PhoneFocusListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class HuaFeiPayAdListener(
    private val dialogRef: Ref.ObjectRef<BaseCenterDialogLife?>,
    private val controller: HuafeiAdController,
    private val existPhoneNum: Boolean,
    private val continuation: CancellableContinuation<Boolean>,
    private val commodity: QjCommodityBean
) : AdListener2 {
    /**
     * The phone field is set in onAdSuccess and read in onAdClicked; it stays null if no ad view
     * was shown.
     */
    private var etPhone: EditText? = null

    override fun onAdSuccess(model: OsAdCommModel<out Any>?) {
        if (model == null) {
            return
        }
        val adView = model.getAdView()
        if (adView != null) {
            dialogRef.element = BaseCenterDialogLife(
                controller.mActivity,
                R.layout.dialog_home_huafei_29_new
            )
            val view = dialogRef.element?.dialogView
            // The dialog was just created, so its view must exist; the !! makes a missing view
            // fail here.
            view!!
            val container = view.findViewById<ViewGroup>(R.id.adContainer)
            container.addView(adView)

            val tvDetail = view.findViewById<TextView>(R.id.tvDetail)
            tvDetail.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvDetail.setOnClickListener(
                DetailClickListener(controller, continuation, dialogRef)
            )
            // Margins depend on whether the phone row is visible: with it, the link has a 5dp
            // bottom margin and the animation a larger top margin (dp_446); without it, 30dp and
            // dp_421.
            tvDetail.setBottomMargin(controller.mActivity.getDimenOffset(if (existPhoneNum) R.dimen.dp_5 else R.dimen.dp_30))

            val lottieView = view.findViewById<View>(R.id.lottieView)
            lottieView.setTopMargin(controller.mActivity.getDimenOffset(if (existPhoneNum) R.dimen.dp_446 else R.dimen.dp_421))

            etPhone = view.findViewById(R.id.etPhone)
            etPhone!!.onFocusChangeListener = PhoneFocusListener
            view.findViewById<View>(R.id.llPhone).visibility =
                if (existPhoneNum) View.VISIBLE else View.GONE

            // Tapping outside and pressing back are both disabled, so the user cannot dismiss the
            // dialog that way.
            dialogRef.element?.setTouchOutside(false)
            dialogRef.element?.setCancel(false)
            dialogRef.element?.show()
            QjStatisticHelper.huaFeiEntryShow(
                if (existPhoneNum) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

    override fun onAdError(model: OsAdCommModel<out Any>, errorCode: Int, msg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onAdClicked(model: OsAdCommModel<out Any>) {
        // Spaces are stripped before validation; if etPhone is null, toString on the null editable
        // yields the text "null".
        val phoneStr = etPhone?.editableText.toString().replace(" ", "")
        // The number is checked only when the phone row is shown; on failure a toast appears, and
        // the continuation stays pending.
        if (existPhoneNum && !RegexValidator.matchesPattern1(phoneStr)) {
            ToastUtils.showShort(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            return
        }
        // The first price entry whose sellOut matches the decoded value is used; if none matches,
        // the click does nothing and the continuation stays pending.
        val detailBean = commodity.commodityPriceList
            .firstOrNull { it -> it.sellOut == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
            ?: return
        val extraBean = QjPayExtraBean(phoneStr)
        // The continuation is not resumed here; it is passed with the dialog reference and the
        // chosen price and extra beans to PayResultCallback.
        controller.userService?.showPayConfirm(
            controller.mActivity,
            controller.userService?.getUserIdValue(controller.mActivity),
            detailBean,
            extraBean,
            2,
            PayResultCallback(continuation, dialogRef, controller, detailBean, extraBean)
        )
        QjStatisticHelper.huaFeiEntryClick(
            if (existPhoneNum) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun onAdClose(model: OsAdCommModel<out Any>?) {
        // The dialog is dismissed first, using the ad level's animation when a model is present,
        // before the payment dialog opens.
        if (model != null) {
            val level = AdServiceManager3.getInstance().getAdLevel(model.adPosition)
            DialogAnimator.dismissWithAnimation(dialogRef.element, controller.mActivity, level)
        } else {
            dialogRef.element?.dismiss()
        }


        // The continuation goes to PayDismissCallback instead of being resumed here.
        controller.userService?.showPaymentDialog(
            controller.mActivity,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            PayDismissCallback(continuation)
        )
        QjStatisticHelper.huaFeiEntryClick(
            if (existPhoneNum) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun onAdExposed(model: OsAdCommModel<out Any>?) {
        Log.e(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + model?.adPosition
        )
    }
}
