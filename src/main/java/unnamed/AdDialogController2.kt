/*
 * Requests one ad for a fixed position and shows its view in a transparent, undimmed AdDialog over
 * the given activity, reporting the outcome through the callback. loadAd starts the request, and
 * the anonymous listener handles each result. A success replaces any showing dialog with a new
 * one. A click or close removes the dialog and calls finish, and an error removes it and calls
 * error. The dialog field is the state shared between the listener callbacks and dismissDialog.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.pelnovo.tianqi.R

/**
 * Keeps the activity and callback it is given; dialog stays null until the first successful ad is
 * shown.
 */
class AdDialogController2(activity: FragmentActivity, callback: AdActivityCallback) {
    val activity: FragmentActivity = activity
    val callback: AdActivityCallback = callback
    var dialog: AdDialog? = null

    /**
     * Catches exceptions from dismiss so that a failed dismissal does not reach the ad listener
     * callbacks that call this method.
     */
    private fun dismissDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadAd() {
        val requestParams = OsAdRequestParams().setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdManager.getInstance().requestAd(requestParams, object : AdListener {
            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                if (activity !== null && !activity.isDestroyed) {
                    // This local callback shadows the class property and holds the ad view. A null
                    // model or view returns without showing anything or notifying the callback.
                    val callback = adCommModel?.adView ?: return
                    try {
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        this@AdDialogController2.callback.error()
                        return
                    }
                    // The transparent background, zero dim amount and dialogWindowAnim style are
                    // set on the window before show.
                    dialog = AdDialog(activity, callback).also {
                        it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        it.window?.setDimAmount(0f)
                        it.window?.attributes?.windowAnimations = R.style.dialogWindowAnim
                        it.show()
                    }
                }
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                // no-op
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissDialog()
                callback.finish()
            }

            // With a model, the dialog is closed through DialogAnimator using the ad level looked
            // up for the model's position. Without one it is dismissed directly. Finish follows in
            // both cases.
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                if (adCommModel != null) {
                    val adLevel =
                        AdServiceManager3.getInstance().getAdLevel(adCommModel.adPosition)
                    Log.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLevel
                    )
                    DialogAnimator.dismissWithAnimation(dialog, activity, adLevel)
                } else {
                    dismissDialog()
                }
                callback.finish()
            }

            override fun onAdError(
                adCommModel: OsAdCommModel<*>?,
                errorCode: Int,
                msg: String?
            ) {
                dismissDialog()
                callback.error()
            }
        })
    }

}
