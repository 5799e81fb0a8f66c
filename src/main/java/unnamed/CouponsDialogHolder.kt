/*
 * Shows a coupon ad dialog over a FragmentActivity and reports the outcome through
 * CouponsCallback. showCouponsDialog stores the activity and callback in companion-level fields,
 * then requests an ad. CouponsAdListener reacts by building a QjFullInteractionDialogCoupons with
 * an exit-tip view and keeping it in the shared coupons field. Closing or failing the ad dismisses
 * that dialog, and the exit-tip buttons either request a further ad or finish with onSuccess.
 * Because activity, callback and coupons are single static slots, a second call replaces the first
 * caller's state.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.QjUserService
import com.pelnovo.tianqi.R
import com.caldara.main.main.helper.QjFullInteractionDialogCoupons
import com.caldara.main.main.view.QjCouponsAdTipExitView
import kotlin.jvm.JvmStatic

class CouponsDialogHolder
{
    companion object CouponsAdController
    {
        // Shared state for one dialog flow at a time, written by the save methods and read by the
        // nested listeners.
        private var coupons: QjFullInteractionDialogCoupons? = null
        private var activity: FragmentActivity? = null
        private var callback: CouponsCallback? = null

        @JvmStatic
        fun showCouponsDialog(activity: FragmentActivity, callback: CouponsCallback)
        {
            saveActivity(activity)
            saveCallback(callback)
            val params = OsAdRequestParams()
            params.setActivity(activity)
                .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            AdManager.getInstance()
                .requestAd(params, CouponsAdListener(callback))
        }

        // Dismisses the stored dialog only while it is showing; an exception from dismiss is
        // printed and swallowed so callers carry on.
        private fun dismissDialog()
        {
            try
            {
                if (getCoupons()?.isShowing == true)
                {
                    getCoupons()?.dismiss()
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        // Requests another ad for the saved activity with DefaultAdListener, whose callbacks do
        // nothing, so this request's result is neither shown nor reported.
        private fun requestAd()
        {
            val params = OsAdRequestParams()
            params.setActivity(getActivity())
                .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            AdManager.getInstance()
                .requestAd(params, DefaultAdListener())
        }

        private fun openUserPage()
        {
            ServiceLocator.getInstance()
                .getService(QjUserService::class.java)
                .showLoginDialog(getActivity())
        }

        fun saveActivity(activity: FragmentActivity?)
        {
            this@CouponsAdController.activity = activity
        }

        fun saveCallback(callback: CouponsCallback?)
        {
            CouponsDialogHolder.callback = callback
        }

        fun saveCoupons(coupons: QjFullInteractionDialogCoupons?)
        {
            CouponsDialogHolder.coupons = coupons
        }

        fun getCoupons(): QjFullInteractionDialogCoupons?
        {
            return coupons
        }

        fun getActivity(): FragmentActivity?
        {
            return activity
        }

        fun getCallback(): CouponsCallback?
        {
            return callback
        }

        class DefaultAdListener : AdListener2
        {
            override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?)
            {
            }

            override fun onAdClose(osAdCommModel: OsAdCommModel<*>?)
            {
            }

            override fun onAdError(osAdCommModel: OsAdCommModel<*>?, i: Int, s: String?)
            {
            }

            override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?)
            {
            }

            override fun onAdSuccess(osAdSelfCommModel: OsAdCommModel<*>?)
            {
            }
        }

        // Receives results of the ad requested by showCouponsDialog; its callback is the one given
        // to that call, which may differ from the one saved later.
        class CouponsAdListener(private val callback: CouponsCallback?) : AdListener2
        {

            override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?)
            {

            }

            override fun onAdClose(osAdCommModel: OsAdCommModel<*>?)
            {
                CouponsAdController.dismissDialog()
            }

            // Any open dialog is closed before the caller is told of the failure.
            override fun onAdError(osAdCommModel: OsAdCommModel<*>?, i: Int, s: String?)
            {
                CouponsAdController.dismissDialog()
                callback?.onFailure()
            }

            override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?)
            {
                QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdSuccess(osAdSelfCommModel: OsAdCommModel<*>?)
            {
                // Nothing is shown when the activity slot is empty or no model arrived, and the
                // callback is not called.
                if (CouponsAdController.getActivity() == null || osAdSelfCommModel == null)
                {
                    return
                }

                val unifiedNativeAd = osAdSelfCommModel.getAdView()

                // A destroyed activity cannot host a dialog, so the result is dropped without
                // calling the callback.
                if (unifiedNativeAd == null
                    || CouponsAdController.getActivity() == null
                    || CouponsAdController.getActivity()!!.isDestroyed
                )
                {
                    return
                }

                // An earlier dialog still on screen is closed before a new one replaces it in the
                // coupons slot; if that dismiss throws, the flow ends with onSuccess instead of
                // showing the new ad.
                try
                {
                    if (CouponsAdController.getCoupons() != null && CouponsAdController.getCoupons()?.isShowing == true)
                    {
                        CouponsAdController.getCoupons()?.dismiss()
                    }
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                    CouponsAdController.dismissDialog()
                    callback?.onSuccess()
                    return
                }

                // The dialog is saved before show so that dismissDialog, called from the
                // listeners, can reach it later.
                val exitTipView = QjCouponsAdTipExitView(CouponsAdController.getActivity()!!, ExitTipListener(callback))
                CouponsAdController.saveCoupons(QjFullInteractionDialogCoupons(CouponsAdController.getActivity()!!, unifiedNativeAd, exitTipView))
                CouponsAdController.getCoupons()?.show()
            }

            // Handles the two exit-tip choices; both record a click statistic and close the
            // dialog.
            class ExitTipListener(private val callback: CouponsCallback?) : QjCouponsAdTipExitView.TipExitCallback
            {
                // Confirm shows a toast on the saved activity and requests a further ad, but
                // leaves the callback uncalled.
                override fun onConfirm()
                {
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    CouponsAdController.dismissDialog()
                    ToastHelper.getInstance().showToast(CouponsAdController.getActivity(), R.mipmap.icon_toast_huafei_get)
                    CouponsAdController.requestAd()
                }

                override fun onCancel()
                {
                    CouponsAdController.dismissDialog()
                    callback?.onSuccess()
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        // onSuccess follows a cancel or a failed replacement of the previous dialog; onFailure
        // follows an ad error.
        interface CouponsCallback
        {
            fun onSuccess()

            fun onFailure()
        }
    }
}
