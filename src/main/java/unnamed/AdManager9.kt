/*
 * Gates an ad load behind an optional countdown dialog and a stored last-show time, then shows the
 * ad and reports the outcome through callbacks and EventBus events. start2 stores the activity and
 * callbacks in the object's fields, then either opens the countdown dialog or calls requestAd
 * directly. The dialog reaches requestAd through its confirm button or when the countdown reaches
 * zero. Both request paths call shouldShowAd, which picks adPosition, and set requesting, which
 * the listeners clear in onAdSuccess or onAdError.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.HomeDay45AdClickEvent
import com.comm.common_res.entity.HomeDay45AdErrorEvent
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus

object AdManager9 {
    /**
     * Blocks a second loadAd while one is pending; it is set by both request paths and cleared
     * only in onAdSuccess or onAdError, so a load that reports neither leaves every later request
     * ignored.
     */
    private var requesting = false
    /**
     * Held by the object, so only the most recent start2 call's activity and callbacks are used by
     * requestAd and AdEventHandler.
     */
    private var activity: Activity? = null
    private var successCallback: (() -> Unit)? = null
    private var errorCallback: (() -> Unit)? = null
    /**
     * Ad position keys; shouldShowAd tests keySecondary before keyPrimary.
     */
    private val keyPrimary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keySecondary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The !! throws while the object is first initialised if either service is not registered.
     */
    private val adLibService = ServiceLocator.getInstance().getService(OsAdLibService::class.java)!!
    private val adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService::class.java)!!
    private var adDialog: AdDialog2? = null
    /**
     * Written only by shouldShowAd; both load paths and all listener callbacks read it, so each
     * load uses the position picked by the latest shouldShowAd call.
     */
    private var adPosition = ""

    fun start2(activity: Activity, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        this.activity = activity
        this.successCallback = successCallback
        this.errorCallback = errorCallback

        // When the flag is off, no dialog is shown and the ad is requested at once.
        if (AppConfig2.isAotddEnabled()) {
            showCountdownDialog()
        } else {
            requestAd()
        }
    }

    /**
     * Posts the inverse of shouldShowAd, which also updates adPosition as a side effect.
     */
    fun toggleAdClose() {
        postAdCloseEvent(!shouldShowAd())
    }

    /**
     * Returns false when neither key has status 0; otherwise the first key with status 0 becomes
     * adPosition and the stored-time check decides.
     */
    fun shouldShowAd(): Boolean {
        return when {
            adConfigService.getAdStatus(keySecondary) == 0 -> {
                adPosition = keySecondary
                isTimeExpired()
            }

            adConfigService.getAdStatus(keyPrimary) == 0 -> {
                adPosition = keyPrimary
                isTimeExpired()
            }

            else -> false
        }
    }

    /**
     * Message code shared by CountdownThread and handler; ticks with any other what are ignored.
     */
    private var messageWhat = 999
    private var countdown = 3
    private var dialog: CenterDialog? = null
    private var confirmButton: TextView? = null

    fun showCountdownDialog() {
        // Does nothing unless start2 has stored an activity.
        if (activity == null) return
        dialog = CenterDialog(activity!!, R.layout.qj_dialog_before_ad_45)
        dialog?.getDialogView()?.findViewById<TextView>(R.id.content)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${AppConfig2.getRefreshIntervalDays()}"

        confirmButton =
            dialog?.getDialogView()?.findViewById<TextView>(R.id.confirm)?.apply {
                setOnClickListener { onConfirmClick(it) }
            }

        dialog?.getDialogView()?.findViewById<TextView>(R.id.cancel)?.apply {
            setOnClickListener { onCancelClick(it) }
        }
        // A duration of 0 or less shows the static label and starts no thread, so only the confirm
        // button leads to requestAd.
        countdown = AppConfig2.getD45CacheDuration()
        if (countdown <= 0) {
            confirmButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            confirmButton?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            // Each thread delivers one tick; handler starts the next thread, so only one tick is
            // pending at a time.
            BackgroundTask.newThread(
                CountdownThread(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).start()
        }

        // Outside touches do not close the dialog, so it ends only through its buttons or the
        // countdown.
        dialog?.touchOutside = false
        dialog?.show()
    }

    fun onConfirmClick(view: View) {
        QjStatisticHelper.dialogClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The click statistic above is recorded even when a fast click is then ignored.
        if (ClickGuard.Companion.isFastClick()) return
        // Setting -1 makes a pending tick decrement to -2, which matches neither handler branch,
        // so the countdown stops without requesting again.
        countdown = -1
        dialog?.dismiss()
        requestAd()
    }

    fun onCancelClick(view: View) {
        QjStatisticHelper.dialogClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (ClickGuard.Companion.isFastClick()) return
        // Cancel stops the countdown the same way but never calls requestAd or either callback.
        countdown = -1
        dialog?.dismiss()
    }

    // Sends one countdown tick to the handler after a second
    class CountdownThread :
        Thread(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        /**
         * If the sleep is interrupted no message is sent, so the countdown stops there.
         */
        override fun run() {
            try {
                sleep(1000)
                handler.sendEmptyMessage(messageWhat)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    // Updates the countdown text and requests the ad once it reaches zero
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == messageWhat) {
                // Drops any queued duplicate so one tick decrements only once.
                removeMessages(messageWhat)
                // Example: starting at 3, ticks show 2 and then 1, and the third tick reaches 0,
                // closing the dialog and requesting the ad.
                countdown -= 1

                if (countdown > 0) {
                    confirmButton?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    BackgroundTask.newThread(
                        CountdownThread(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).start()
                } else if (countdown == 0) {
                    dialog?.dismiss()
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    requestAd()
                }
            }
        }
    }

    /**
     * Returns true when no time is stored or the stored value cannot be decoded or parsed;
     * otherwise returns what DateUtils8.isWithinDayRange reports for now against the stored time
     * and the refresh interval.
     */
    fun isTimeExpired(): Boolean {
        val preferences = PreferenceHelper.getInstance()
        val time = preferences.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

        if (TextUtils.isEmpty(time)) {
            return true
        }

        try {
            val millis = System.currentTimeMillis()
            // The stored string is encoded and is decoded back to a millisecond value before
            // comparison; a failure falls to the catch below.
            val value = PageRouteCodes.asString(PageRouteCodes.decode(time)).toLong()
            val pd = DateUtils8.isWithinDayRange(millis, value, AppConfig2.getRefreshIntervalDays())
            return pd
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    /**
     * Writes DateUtils7.currentTime() under the key that isTimeExpired reads back with
     * PageRouteCodes decoding.
     */
    fun saveShowDate() {
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DateUtils7.currentTime()
        )
    }

    /**
     * Checks run in order: activity present, network up, no load pending, then shouldShowAd; when
     * no ad is due it reports success at once.
     */
    fun requestAd() {
        if (activity == null) return
        if (!TsNetworkUtils.isConnected()) {
            ToastUtils.show(activity!!.getString(R.string.comm_network_error_tips))
            return
        }
        if (requesting) return
        if (!shouldShowAd()) {
            successCallback?.invoke()
            return
        }

        // shouldShowAd has just set adPosition, which the request below sends.
        requesting = true
        adLibService.loadAd(OsAdRequestParams().apply {
            setActivity(activity!!)
            setAdPosition(adPosition)
        }, AdEventHandler())
    }

    /**
     * A new instance per load, so videoCompleted starts false each time.
     */
    class AdEventHandler : AdListener2 {
        private var videoCompleted = false

        override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
            // Only this position shows the view in a dialog; for others success merely clears
            // requesting.
            if (TextUtils.equals(adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val adView = adCommModel?.getAdView()
                if (adView != null && activity != null && !activity!!.isDestroyed) {
                    try {
                        // Closes any previous interaction dialog before replacing it so only one
                        // stays open.
                        if (currentDialog != null) {
                            if (currentDialog!!.isShowing()) {
                                currentDialog!!.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    currentDialog = HomeInteractionDialog(activity!!, adView)
                    currentDialog!!.show()
                }
            }
            requesting = false
        }

        /**
         * Errors close the dialog, free requesting, post the error event and run the stored error
         * callback.
         */
        override fun onAdError(adCommModel: OsAdCommModel<*>?, i: Int, str: String?) {
            dismissDialog()
            requesting = false
            EventBus.getDefault().post(HomeDay45AdErrorEvent())
            errorCallback?.invoke()
        }

        override fun onAdVideoComplete(adCommModel: OsAdCommModel<*>?) {
            super.onAdVideoComplete(adCommModel)
            videoCompleted = true
        }

        override fun onStartActivity(
            adCommModel: OsAdCommModel<*>?,
            str: String?,
            str2: String?,
            str3: String?
        ) {
            super.onStartActivity(adCommModel, str, str2, str3)
        }

        override fun onAdNext(adCommModel: OsAdCommModel<*>?) {
            super.onAdNext(adCommModel)
        }

        /**
         * A click only closes the dialog; it does not count as success.
         */
        override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
            dismissDialog()
        }

        /**
         * For this position the show date is stored as soon as the ad is exposed.
         */
        override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
            if (TextUtils.equals(adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                saveShowDate()
            }
        }

        /**
         * Success needs either the first position, or the second position with a completed video;
         * any other close runs no callback.
         */
        override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
            dismissDialog()

            if (TextUtils.equals(adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                postAdCloseEvent(true)
                successCallback?.invoke()
            } else if (TextUtils.equals(
                    adPosition,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) && videoCompleted
            ) {
                // For this position the date is stored only after the video completed, so closing
                // early leaves the ad due.
                saveShowDate()
                postAdCloseEvent(true)
                successCallback?.invoke()
            }
        }

        override fun onAdAnimShowNext(adCommModel: OsAdCommModel<*>?) {
            super.onAdAnimShowNext(adCommModel)
        }
    }

    /**
     * Shared by AdEventHandler and dismissDialog; AdDialogListener uses adDialog instead.
     */
    private var currentDialog: HomeInteractionDialog? = null
    private fun dismissDialog() {
        try {
            if (currentDialog != null) {
                if (currentDialog!!.isShowing()) {
                    currentDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag passed is the event's only payload.
     */
    private fun postAdCloseEvent(t: Boolean) {
        EventBus.getDefault().post(HomeDay45AdClickEvent(t))
    }

    /**
     * Same checks as requestAd but without the activity check, and the activity and callbacks go
     * to the listener instead of the object's fields; requesting and adPosition are still shared
     * with the start2 path.
     */
    fun requestAdWithCallbacks(
        activity: Activity,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?,
    ) {
        if (!TsNetworkUtils.isConnected()) {
            ToastUtils.show(activity.getString(R.string.comm_network_error_tips))
            return
        }
        if (requesting) return
        if (!shouldShowAd()) {
            successCallback?.invoke()
            return
        }

        requesting = true
        adLibService.loadAd(OsAdRequestParams().apply {
            setActivity(activity)
            setAdPosition(adPosition)
        }, AdDialogListener(activity, errorCallback, successCallback))
    }

    /**
     * Unlike AdEventHandler, posts no error event and shows AdDialog2 rather than
     * HomeInteractionDialog.
     */
    class AdDialogListener(
        private val activity: Activity,
        private val errorCallback: (() -> Unit)?,
        private val successCallback: (() -> Unit)?,
    ) : AdListener2 {
        private var videoCompleted = false
        override fun onAdAnimShowNext(adCommModel: OsAdCommModel<*>?) {
            super.onAdAnimShowNext(adCommModel)
        }

        override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
            if (TextUtils.equals(adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val adView = adCommModel?.getAdView()

                // The ad model is needed as well as its view because AdDialog2 receives both.
                if (adCommModel != null && adView != null) {
                    adDialog = AdDialog2(activity, adView, adCommModel)
                    adDialog?.show()
                }
            }
            requesting = false
        }

        override fun onAdError(adCommModel: OsAdCommModel<*>?, i: Int, str: String?) {
            adDialog?.dismiss()
            requesting = false
            errorCallback?.invoke()
        }

        override fun onAdNext(adCommModel: OsAdCommModel<*>?) {
            super.onAdNext(adCommModel)
        }

        override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
        }

        override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        }

        override fun onAdVideoComplete(adCommModel: OsAdCommModel<*>?) {
            super.onAdVideoComplete(adCommModel)
            videoCompleted = true
        }

        /**
         * Whatever the position, success, the stored date and the close event all require a
         * completed video; otherwise only the dialog closes.
         */
        override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
            adDialog?.dismiss()
            if (videoCompleted) {
                saveShowDate()
                postAdCloseEvent(true)
                successCallback?.invoke()
            }
        }

        override fun onStartActivity(
            adCommModel: OsAdCommModel<*>?,
            str: String?,
            str2: String?,
            str3: String?
        ) {
            super.onStartActivity(adCommModel, str, str2, str3)
        }
    }
}
