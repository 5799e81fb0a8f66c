/*
 * Shows an ad in a dialog for a given position. loadAd requests the ad through
 * QjCityAdEngineService, and on success the listener dismisses any dialog that is showing and
 * opens a new AdViewDialog around the ad view. The one shared instance keeps the last activity and
 * dialog, so every load replaces the earlier dialog. Error, click and close callbacks dismiss the
 * current dialog.
 */
package com.component.modifycity.ad

import android.app.Activity
import android.text.TextUtils
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import unnamed.AdListener
import unnamed.AdViewDialog

class QjTabInsertAdHelper {
    

    /**
     * getInstance returns whatever INSTANCE holds, so all callers share the same activity and
     * dialog fields.
     */
    object InsterHolder {
        var INSTANCE = QjTabInsertAdHelper()
    }

    companion object {
        @JvmStatic
        fun getInstance(): QjTabInsertAdHelper = InsterHolder.INSTANCE
    }

    /**
     * Overwritten on each loadAd call, even with null, before the null check. Callbacks read it
     * only when they fire, so a later call changes which activity an earlier ad uses.
     */
    var mActivity: Activity? = null

    /**
     * Dismisses only a showing dialog. Exceptions from dismiss are printed, not rethrown, and the
     * dialog reference stays set.
     */
    private fun closeAd() {
        try {
            if (mDialog != null && mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mDialog: AdViewDialog? = null

    /**
     * 插屏广告
     */
    fun loadAd(adPosition: String?, activity: Activity?) {
        mActivity = activity
        if (activity == null) {
            return
        }
        if (TextUtils.isEmpty(adPosition)) {
            return
        }

        val requestParams = OsAdRequestParams()
        requestParams.setActivity(mActivity).setAdPosition(adPosition)


        QjCityAdEngineService.getInstance().loadAd(requestParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (mActivity == null) {
                    return
                }
                // A null model or a null ad view ends the callback without showing anything.
                val adView = model?.adView ?: return
                // Checked again so that no dialog is built on a destroyed activity.
                if (mActivity == null || mActivity?.isDestroyed == true) {
                    return
                }
                try {
                    if (mDialog != null) {
                        if (mDialog != null && mDialog!!.isShowing) {
                            mDialog!!.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mDialog = AdViewDialog(mActivity!!, adView)
                mDialog?.show()

            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, message: String?) {
                closeAd()
            }

            // Exposure needs no action, so the dialog stays up.
            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                closeAd()
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                closeAd()

            }
        })
    }


}
