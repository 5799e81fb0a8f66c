/*
 * Runs a chain of ad dialogs over a FragmentActivity. showAd stores the activity and callback,
 * requests the HuaFei ad when either of two ad positions reports ready, and schedules the vote ad
 * after a configured countdown. Each request goes through AdServiceManager3 with an AdListener2.
 * On success the ad view is wrapped in an AdInteractionDialog; on click, close or error the
 * listener dismisses that dialog, logs statistics and reports true or false to the shared
 * callback. HuaFei clicks and closes can chain into loadDoubleRewardAd, showHuaFeiAd or
 * loadRewardAd, whose close or error opens a reward page through grantReward. Every method reads
 * the shared activity, callback, dialog and adView fields, so showAd must run first or requests
 * carry a null activity and results are never reported.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.helper.QjRankingStatisticHelper
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.QjUserService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp

/**
 * Per-flow state lives in mutable fields and getInstance hands out one shared instance, so a
 * second showAd replaces the activity and callback that listeners of still-pending requests will
 * read when they fire.
 */
class AdDialogController {
    /**
     * Set only by showAd; listeners read it when they fire, not when the request is built, and
     * each show path checks it for null and isDestroyed before creating a dialog.
     */
    private var activity: FragmentActivity? = null
    /**
     * Shared by loadHuaFeiAd and showHuaFeiAd: when it is still showing, showHuaFeiAd swaps new ad
     * content into it instead of opening a second dialog.
     */
    private var huaFeiDialog: AdInteractionDialog? = null
    /**
     * Used only by showVoteAd and dismissVoteDialog, so it is independent of the HuaFei dialog.
     */
    private var voteDialog: AdInteractionDialog? = null
    /**
     * Can receive several results per showAd call; for example, loadHuaFeiIfAvailable may report
     * false at once and the scheduled vote ad reports again later.
     */
    private var callback: DialogResultCallback? = null
    /**
     * Set only through setAdView, which loadHuaFeiAd's success path calls; showHuaFeiAd reads it
     * as the view to rotate out in animateSwitch.
     */
    private var adView: View? = null
    /**
     * Tag for the Logger.d calls in grantReward and animateSwitch.
     */
    private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Holds the singleton instance
    private object SingletonHolder {
        val holder: AdDialogController = AdDialogController()
    }

    companion object {
        /**
         * Gets the singleton instance
         * @return The singleton instance of AdDialogController
         */
        @JvmStatic
        fun getInstance(): AdDialogController {
            return SingletonHolder.holder
        }
    }

    /**
     * Loads double reward ad
     */
    fun loadDoubleRewardAd() {
        // Reached from a HuaFei click when the checked position is ready; the params take whatever
        // activity is stored at that moment.
        val adRequestParams = OsAdRequestParams()
        adRequestParams
            .setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        // Only close and error act: close grants type 1 doubled and reports true, while error
        // still grants type 1 undoubled and reports false, so the reward page opens either way.
        AdServiceManager3.getInstance()
            .requestAd(adRequestParams, object : AdListener2 {
                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    grantReward(1, true) // Grant double reward
                    if (callback != null) {
                        callback!!.onResult(true)
                    }
                }

                override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                    // Error case -> Grant normal reward
                    grantReward(1, false)
                    if (callback != null) {
                        callback!!.onResult(false)
                    }
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                }
            })
    }

    /**
     * Loads and shows Huafei ad
     */
    fun loadHuaFeiAd() {
        val adRequestParams = OsAdRequestParams()
        adRequestParams
            .setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        // The listener reacts to the dialog it creates in onAdSuccess; every outcome except a
        // chain into showHuaFeiAd or loadDoubleRewardAd ends in a callback result.
        AdServiceManager3.getInstance().requestAd(adRequestParams, object : AdListener2 {
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                // Dismissing first means the dialog is gone whether the flow goes on to the double
                // reward ad or ends here.
                dismissHuaFeiDialog()
                // Comparing with true makes a null answer count as not ready, which sends the flow
                // to the plain reward branch.
                if (AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true) {
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The toast is shown before the double reward ad is requested; that ad's own
                    // listener grants the reward and reports the result.
                    ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_huafei_double)
                    loadDoubleRewardAd() // Load double ad
                } else {
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The default hasDouble of false skips the preference writes, so this only
                    // opens the reward page before reporting true.
                    grantReward(1)
                    if (callback != null) {
                        callback!!.onResult(true)
                    }
                }
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                // If the checked position is ready the flow ends here with true; otherwise it may
                // continue into showHuaFeiAd.
                if (AdServiceManager3.getInstance()
                        .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
                ) {
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    dismissHuaFeiDialog()
                    if (callback != null) {
                        callback!!.onResult(true)
                    }
                } else {
                    QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Both checks must pass to chain into showHuaFeiAd; in that case the dialog is
                    // kept open and no result is reported here, because showHuaFeiAd swaps its
                    // content and reports later.
                    if ((AdServiceManager3.getInstance()
                            .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true &&
                                AdServiceManager3.getInstance()
                                    .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true)
                    ) {
                        showHuaFeiAd() // Show the next ad
                    } else {
                        dismissHuaFeiDialog()
                        if (callback != null) {
                            callback!!.onResult(true)
                        }
                    }
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                dismissHuaFeiDialog()
                if (callback != null) {
                    callback!!.onResult(false)
                }
            }

            // Logs an entry-show statistic whose argument depends on whether the checked position
            // is ready.
            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                if (AdServiceManager3.getInstance()
                        .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
                ) {
                    QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                // Show ad dialog only if activity is not null and ad model is valid
                if (activity != null && adCommModel != null) {
                    val adView = adCommModel.adView
                    // Check if ad view is valid
                    if (adView != null) {
                        // Show dialog only if activity is not destroyed
                        if (activity != null && !activity!!.isDestroyed) {
                            // If dismissing an older dialog throws, the new ad is abandoned and
                            // true is reported so the caller is not left waiting.
                            try {
                                // Dismiss existing dialog if showing
                                if (huaFeiDialog != null && huaFeiDialog!!.isShowing) {
                                    huaFeiDialog!!.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback?.onResult(true)
                                return
                            }

                            // Create and show the new dialog
                            huaFeiDialog = AdInteractionDialog(activity!!, adView)
                            // Storing the view lets a later showHuaFeiAd rotate it out when it
                            // swaps content into the same dialog.
                            setAdView(adView)
                            huaFeiDialog?.show()
                            // The enter animation runs on the ad view after the dialog is shown.
                            DialogAnimHelper.playEnterAnim(
                                activity!!,
                                adView
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows Huafei ad
     */
    fun showHuaFeiAd() {
        // Reached from loadHuaFeiAd's close handler while its dialog is still showing, so its
        // success path normally swaps content instead of creating a dialog.
        val adRequestParams = OsAdRequestParams()
        adRequestParams
            .setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        AdServiceManager3.getInstance().requestAd(adRequestParams, object : AdListener2 {
            // Clicking dismisses the dialog, shows the double-reward toast and requests the reward
            // ad; the statistic is logged after the request is sent.
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissHuaFeiDialog()
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_huafei_double)
                loadRewardAd()

                QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                // With a model, DialogAnimator gets the ad level of its position to choose how to
                // close the dialog; without one it falls back to a plain dismiss. True is reported
                // in both cases.
                if (adCommModel != null) {
                    // Dismiss dialog with animation based on ad level
                    DialogAnimator.dismissWithAnimation(
                        huaFeiDialog,
                        activity,
                        AdServiceManager3.getInstance().getAdLevel(adCommModel.adPosition)
                    )
                } else {
                    dismissHuaFeiDialog() // Simple dismiss
                }

                if (callback != null) {
                    callback!!.onResult(true) // Report success
                }

                QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                dismissHuaFeiDialog()
                if (callback != null) {
                    callback!!.onResult(false) // Report failure
                }
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                // Show ad dialog only if activity is not null and ad model is valid
                if (activity != null && adCommModel != null) {
                    val adView = adCommModel.adView
                    // Check if ad view is valid
                    if (adView != null) {
                        // Show dialog only if activity is not destroyed
                        if (activity != null && !activity!!.isDestroyed) {
                            try {
                                // Switch the content of the showing dialog with an animation
                                if (huaFeiDialog != null && huaFeiDialog!!.isShowing) {
                                    huaFeiDialog?.setAdContentViewWithoutRemoveAll(adView)
                                    animateSwitch(getAdView(), adView, 500)
                                    return
                                }
                                // Create and show the new dialog
                                huaFeiDialog = AdInteractionDialog(activity!!, adView)
                                huaFeiDialog?.show()
                            } catch (e: Exception) {
                                // Errors here are only printed and no callback result is sent.
                                e.printStackTrace() // Log display error
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows vote ad
     */
    fun showVoteAd() {
        // Works like loadHuaFeiAd but uses voteDialog and ranking statistics, and does not chain:
        // click and close both end the flow with true.
        val adRequestParams = OsAdRequestParams()
        adRequestParams
            .setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        AdServiceManager3.getInstance().requestAd(adRequestParams, object : AdListener2 {
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissVoteDialog()
                // The dialog is dismissed before the click statistic and the result, matching the
                // close handler below except for order.
                QjRankingStatisticHelper.voteEntryClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (callback != null) {
                    callback!!.onResult(true)
                }
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                QjRankingStatisticHelper.voteEntryClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                dismissVoteDialog()
                if (callback != null) {
                    callback!!.onResult(true)
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                dismissVoteDialog()
                if (callback != null) {
                    callback!!.onResult(false)
                }
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                QjRankingStatisticHelper.voteEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                // Show ad dialog only if activity is not null and ad model is valid
                if (activity != null && adCommModel != null) {
                    val adView = adCommModel.adView
                    // Check if ad view is valid
                    if (adView != null) {
                        // Show dialog only if activity is not destroyed
                        if (activity != null && !activity!!.isDestroyed) {
                            // Same guard as loadHuaFeiAd: if dismissing an older vote dialog
                            // throws, true is reported and the new ad is dropped.
                            try {
                                // Dismiss existing dialog if showing
                                if (voteDialog != null && voteDialog!!.isShowing) {
                                    voteDialog!!.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback?.onResult(true)
                                return
                            }

                            // Create and show the new dialog
                            voteDialog = AdInteractionDialog(activity!!, adView)
                            voteDialog?.show()
                            DialogAnimHelper.playEnterAnim(
                                activity!!,
                                adView
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Dismisses Huafei dialog
     */
    fun dismissHuaFeiDialog() {
        // The isShowing check makes repeat calls do nothing, and any exception from dismiss is
        // printed rather than passed on, so listeners can call this in every branch.
        try {
            if (huaFeiDialog != null && huaFeiDialog!!.isShowing) {
                huaFeiDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses vote dialog
     */
    fun dismissVoteDialog() {
        // Same guard as dismissHuaFeiDialog, for the vote dialog.
        try {
            if (voteDialog != null && voteDialog!!.isShowing) {
                voteDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the Huafei ad flow and schedules the vote ad
     *
     * @param activity The activity context
     * @param callback Callback for result
     */
    fun showAd(activity: FragmentActivity, callback: DialogResultCallback?) {
        // Both fields must be stored before the requests below, since the params and every
        // listener read them.
        this.activity = activity
        this.callback = callback

        // May report false at once when neither position is ready; the vote ad is scheduled
        // regardless of the outcome.
        loadHuaFeiIfAvailable()

        scheduleVoteAd()
        RankingServiceFacade.releaseContext(activity)
    }

    /**
     * Loads Huafei ad if either ad position is ready
     */
    fun loadHuaFeiIfAvailable() {
        // Either position being ready is enough: for example, false for the first and true for the
        // second still loads the HuaFei ad, while false and false report false.
        if (AdServiceManager3.getInstance()
                .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true ||
            AdServiceManager3.getInstance()
                .isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
        ) {
            loadHuaFeiAd()
        } else {
            if (callback != null) {
                callback!!.onResult(false)
            }
        }
    }


    /**
     * Schedules vote ad display based on configuration
     */
    fun scheduleVoteAd() {
        // A null ad info for the decoded position means no vote ad is scheduled.
        val voteAdMode =
            AdServiceManager3.getInstance().getAdInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (voteAdMode != null) {
            // The countdown must be non-null here; the !! throws a NullPointerException otherwise.
            val voteAdCountDown = voteAdMode.getCountdownSeconds()!!
            // Configured countdown is in seconds
            val delayMillis: Long = (voteAdCountDown * 1000).toLong()
            if (delayMillis >= 0) {
                // showVoteAd runs later and reads the activity and callback stored at that time,
                // not the ones present when this was scheduled.
                QjMainApp.runOnMainThreadDelayed({ showVoteAd() }, delayMillis)
            }
        }
    }


    /**
     * Grants reward to user
     *
     * @param type The reward type
     * @param hasDouble Whether the reward is doubled
     */
    fun grantReward(type: Int, hasDouble: Boolean = false) {
        // Logs the type and the double flag before acting.
        Logger.d(this.logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasDouble)
        when (type) {
            // Every caller in this class passes 1. When doubled, the flag and the current time are
            // saved under preference keys before the reward page opens with the same type.
            1 -> {
                if (hasDouble) {
                    PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasDouble)
                    PreferenceHelper.getInstance()
                        .putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
                // getService may return null; the safe call then skips opening the page without an
                // error.
                val rewardService = ServiceLocator.getInstance().getService(QjUserService::class.java)
                rewardService?.openRewardPage(activity, type)
            }
            // Type 2 opens the redeem page; any other type only writes the log line.
            2 -> {
                val userService = ServiceLocator.getInstance().getService(QjUserService::class.java)
                userService?.openRedeemPage(activity)
            }
        }
    }

    /**
     * Loads reward ad
     */
    fun loadRewardAd() {
        // Reached from a click in showHuaFeiAd; it has the same outcomes as loadDoubleRewardAd but
        // requests its own decoded position.
        val adRequestParams = OsAdRequestParams()
        adRequestParams
            .setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        AdServiceManager3.getInstance()
            .requestAd(adRequestParams, object : AdListener2 {
                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    grantReward(1, true) // Grant double reward
                    if (callback != null) {
                        callback!!.onResult(true)
                    }
                }

                override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                    grantReward(1, false) // Grant normal reward
                    if (callback != null) {
                        callback!!.onResult(false)
                    }
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                }
            })
    }

    /**
     * Transfers view content with rotation animation
     *
     * @param startView The view to animate away
     * @param endView The view to animate in
     * @param duration The animation duration
     */
    fun animateSwitch(startView: View?, endView: View?, duration: Long) {
        // The start view stays visible and the end view stays hidden until the second animation
        // starts.
        startView?.visibility = View.VISIBLE
        endView?.visibility = View.GONE

        // startView must be non-null, or the !! throws; getAdView returns null until setAdView has
        // run.
        val startViewHalfWidth = startView!!.width / 2f
        // The activity must be non-null, with a display density, or the !! throws.
        val density = activity?.resources?.displayMetrics?.density!!
        // The distance scales with screen density: a density of 2.0 gives 20000, and the value is
        // applied to both views.
        val cameraDistance = 10000 * density // Scaled camera distance

        // Animator for switching from start view to end view
        val animationSwitchFrom = ObjectAnimator.ofFloat(
            startView,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f,
            90f
        )
        // The first animation runs from 0 to 90 on the decoded property, turning about the start
        // view's horizontal centre.
        startView.pivotX = startViewHalfWidth
        startView.cameraDistance = cameraDistance

        // Animator for rotating the end view in
        val animationSwitchTo = ObjectAnimator.ofFloat(
            endView,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            -90f,
            0f
        )
        // The end view uses the start view's half width as its pivot, so both turn about the same
        // x when their widths match.
        endView?.pivotX = startViewHalfWidth
        endView?.cameraDistance = cameraDistance

        // Hides the start view once the first animation ends
        animationSwitchFrom.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The start view is hidden only once it has fully turned away.
                startView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Puts the end view into the dialog once the second animation ends
        animationSwitchTo.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Once the end view has turned in, it is handed to the dialog's setAdContentView
                // so it becomes the dialog's content.
                huaFeiDialog?.setAdContentView(endView)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Start the animations chain
        animationSwitchFrom.setDuration(duration).start()
        // The second animation starts duration minus 50 ms after the first: with 500 the first
        // runs from 0 to 500 ms and the second from 450 to 950 ms, so the two overlap by 50 ms.
        QjMainApp.runOnMainThreadDelayed({
            startAnimatorAndShow(animationSwitchTo, duration, endView)
        }, duration - 50)
    }

    // Starts the second animation and shows its view
    private fun startAnimatorAndShow(
        animator: ObjectAnimator,
        duration: Long,
        viewToShow: View?
    ) {
        // The view is made visible right after its animator starts, because animateSwitch set it
        // to GONE at the beginning.
        animator.setDuration(duration).start()
        viewToShow?.visibility = View.VISIBLE
    }

    /**
     * Returns the current ad view
     */
    fun getAdView(): View? {
        return adView
    }

    /**
     * Sets ad view
     *
     * @param adView The ad view
     */
    fun setAdView(adView: View?) {
        this.adView = adView
    }
}
