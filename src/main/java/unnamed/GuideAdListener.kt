/*
 * Shows a loaded ad in a guide dialog that cannot be dismissed by the user, reports the popup's
 * exposure and click to shopping statistics, and resumes a suspended caller with whether the flow
 * went through. onAdSuccess builds the dialog and stores it; onAdAnimShowNext later takes that
 * stored dialog and, in a main-dispatcher coroutine, runs the goods dialog picked by mode,
 * dismisses the guide and may request a retain ad. onAdError resumes false, while onAdClose and
 * the finished guide flow resume true. Entry key, suffix and mode are read from shared Ref holders
 * at callback time, so values set after construction are seen.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.helper.QjShoppingStatisticHelper
import com.service.user.bean.QjCommodityBean
import com.pelnovo.tianqi.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class GuideAdListener(
    private val controller: ShoppingAdDialogController,
    private val entryKey: Ref.ObjectRef<String>,
    private val continuation: CancellableContinuation<Boolean>,
    private val entrySuffix: Ref.ObjectRef<String>,
    private val mode: Ref.IntRef,
    private val commodities: List<QjCommodityBean>,
) : AdListener2 {

    /**
     * Set only by onAdSuccess and null until the ad has loaded.
     */
    private var dialog: BaseCenterDialogLife? = null

    override fun onAdAnimShowNext(model: OsAdCommModel<*>?) {
        QjShoppingStatisticHelper.goodsEntryPopupClick(
            entryKey.element,
            entrySuffix.element + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ""
        )
        // With no dialog built yet only the click is counted, and the continuation is left for
        // another callback to resume.
        val dialogLife = dialog ?: return
        // runGuideResult is a suspend function, so it runs in a coroutine launched on the main
        // dispatcher.
        AppDispatchers.scope.launch(DispatcherProvider.main()) { runGuideResult(dialogLife) }
    }

    private suspend fun runGuideResult(dialog: BaseCenterDialogLife) {
        // Branches are checked in order, so if mode equals both controller values the plain goods
        // dialog wins; any other mode gives null, which skips the retain request.
        val result = when (mode.element) {
            controller.fallbackPosition -> controller.showGoodsDialog(dialog, commodities)
            controller.showLimit -> controller.showGoodsDialogAd(dialog, commodities)
            else -> null
        }
        // The guide dialog is dismissed after whichever goods dialog ran has returned.
        dialog.dismiss()
        if (result != null && result.needShowRetainDialog()) {
            // The retain ad list is asked for starting from the last position the goods dialog
            // showed.
            controller.requestAdForList(commodities, result.lastShowPosition)
        }
        // onAdClose or onAdError may already have resumed the continuation, and a second resume
        // would throw IllegalStateException.
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // Without a model or its ad view no dialog is built and the continuation is not resumed
        // here.
        if (model == null) return
        val adView = model.adView ?: return
        val dialog = BaseCenterDialogLife(controller.activity, R.layout.qj_dialog_home_guide).also { this.dialog = it }
        val dialogView: View = dialog.dialogView
        dialogView.setBackgroundColor(ContextCompat.getColor(controller.activity, R.color.color_dialog_bg_90))

        dialogView.findViewById<ViewGroup>(R.id.container).addView(adView)
        val lottieBg = dialogView.findViewById<LottieAnimationView>(R.id.lottieBg)
        lottieBg.playLottieAnimation(
            24,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Outside touches and back are disabled, so only the ad's callbacks end this dialog.
        dialog.setTouchOutside(false)
        dialog.setCancel(false)
        dialog.show()
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {}

    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        if (continuation.isActive) continuation.resume(false)
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        // The caller is resumed before the dialog is closed; with a model, the ad position's
        // config value drives an animated dismiss.
        if (continuation.isActive) continuation.resume(true)
        if (model != null) {
            val configValue = OsAdManager.getInstance().getConfigValue(model.adPosition)
            DialogAnimator.dismissWithAnimation(dialog, controller.activity, configValue)
        } else {
            dialog?.dismiss()
        }
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        QjShoppingStatisticHelper.goodsEntryPopupShow(entryKey.element)
    }
}
