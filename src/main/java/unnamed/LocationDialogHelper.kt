/*
 * Decides which of three permission prompts, if any, to show and runs the chosen prompt through to
 * a result for a CityInfoCallback. showDialog checks the first, second and third dialogs in that
 * order against remote switches, permission state and a stored last-shown time, and opens at most
 * one of them. Each shown dialog stores the current time, logs show and click events through
 * QjStatisticHelper, and maps its button and permission outcomes onto callback results. Only the
 * location path can go on to a real location request, which keeps the active LocationRequester in
 * the shared locator field and, on success, writes the location into AreaCache and AppPreferences.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.locationservice.bean.OsLocationCityInfo

class LocationDialogHelper {
    companion object LocationDialogController {
        private val tag = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        /**
         * The only mutable state, shared by every call because it lives in the companion object;
         * requestLocation swaps it and dismisses the previous requester's dialogs first.
         */
        private var locator: LocationRequester? = null

        // Enabled, at least one of the two permissions missing, and the last showing lies outside the interval
        private fun canShowFirstDialog(activity: FragmentActivity): Boolean {
            // Needs the switch on and at least one of the two checked permissions missing; with
            // both granted, the first dialog is skipped whatever the stored time says.
            val canShow = AppConfig2.isAosldEnabled() &&
                (!PermissionChecker.getInstance().hasPermission(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) || !PermissionChecker.getInstance().hasPermission(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ))
            if (!canShow) return false

            // A default of 0L means no showing was ever recorded under this key.
            val lastShow = PreferenceHelper.preferences.getInstance().getLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0L
            )
            // A first showing skips the delay check, so the dialog can appear right after install
            // as long as the switch and permissions allow it.
            if (lastShow == 0L) return true

            val delay = AppConfig2.getApiDelayLevel29()
            // The result is whatever DateUtils8.isWithinDayRange reports for now, the last showing
            // and the configured delay level.
            return DateUtils8.isWithinDayRange(System.currentTimeMillis(), lastShow, delay)
        }

        /**
         * Same shape as the first check but with its own switch, a single permission and the app
         * display interval.
         */
        private fun canShowSecondDialog(activity: FragmentActivity): Boolean {
            val canShow = AppConfig2.isAospdEnabled() &&
                !PermissionChecker.getInstance().hasPermission(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            if (!canShow) return false

            val lastShow = PreferenceHelper.preferences.getInstance().getLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0L
            )
            // As in the first check, a missing timestamp allows the dialog at once.
            if (lastShow == 0L) return true

            val interval = AppConfig2.getAppDisplayInterval()
            return DateUtils8.isWithinDayRange(System.currentTimeMillis(), lastShow, interval)
        }

        /**
         * Third in priority, so it is only reached when neither earlier check passes; it uses the
         * splash display interval.
         */
        private fun canShowThirdDialog(activity: FragmentActivity): Boolean {
            val canShow = AppConfig2.isAossdEnabled() &&
                !PermissionChecker.getInstance().hasPermission(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            if (!canShow) return false

            val lastShow = PreferenceHelper.preferences.getInstance().getLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0L
            )
            if (lastShow == 0L) return true

            val interval = AppConfig2.getSplashDisplayInterval()
            return DateUtils8.isWithinDayRange(System.currentTimeMillis(), lastShow, interval)
        }

        /**
         * The order of the when branches sets the priority, and only the first passing check opens
         * a dialog. If none passes, the callback gets false at once and no timestamp is written.
         */
        fun showDialog(activity: FragmentActivity, callback: CityInfoCallback) {
            when {
                canShowFirstDialog(activity) -> showFirstDialog(activity, callback)
                canShowSecondDialog(activity) -> showSecondDialog(activity, callback)
                canShowThirdDialog(activity) -> showThirdDialog(activity, callback)
                else -> callback.onResult(false)
            }
        }

        private fun showFirstDialog(activity: FragmentActivity, callback: CityInfoCallback?) {
            // The timestamp is written before the dialog opens, so a showing the user dismisses
            // still counts toward the next interval check.
            PreferenceHelper.preferences.getInstance().putLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                System.currentTimeMillis()
            )
            PermissionDialogs2.showLocationDialog(activity, object : PermissionCallback2 {
                // Positive click logs, then either chains to the keep-location dialog or ends with
                // false, depending on a second remote switch.
                override fun onPositiveClick(view: View) {
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    if (AppConfig2.isAoldEnabled()) {
                        showLocationDialog(activity, callback)
                    } else {
                        callback?.let { it.onResult(false) }
                    }
                }

                // Negative click only logs; no result reaches the callback from this branch.
                override fun onNegativeClick(view: View) {
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // The only branch of this dialog that leads to an actual location request; its
                // result comes later through requestLocation.
                override fun onRequest() {
                    requestLocation(activity, callback)
                }

                // Both denial outcomes end with false and no location request.
                override fun onDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }

                override fun onPermanentDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }
            })
            // The show event is logged after showLocationDialog returns, not from any dialog
            // callback.
            QjStatisticHelper.dialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        private fun showSecondDialog(activity: FragmentActivity, callback: CityInfoCallback?) {
            PreferenceHelper.preferences.getInstance().putLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                System.currentTimeMillis()
            )
            // Every outcome of this dialog except the negative click gives false, so it never
            // produces a location.
            PermissionDialogs2.showPhoneDialog(activity, object : PermissionCallback2 {
                override fun onPositiveClick(view: View) {
                    // The result goes out before the click is logged, the reverse of the first
                    // dialog's order.
                    callback?.let { it.onResult(false) }
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onNegativeClick(view: View) {
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // Unlike the location dialogs, a permission request here gives false instead of
                // requesting a location.
                override fun onRequest() {
                    callback?.let { it.onResult(false) }
                }

                override fun onDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }

                override fun onPermanentDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }
            })
            QjStatisticHelper.dialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Shown only from the first dialog's positive click. It writes no timestamp, so it has no
         * frequency limit of its own.
         */
        private fun showLocationDialog(activity: FragmentActivity, callback: CityInfoCallback?) {
            PermissionDialogs2.showKeepLocationDialog(activity, object : PermissionCallback2 {
                override fun onPositiveClick(view: View) {
                    callback?.let { it.onResult(false) }
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onNegativeClick(view: View) {
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onRequest() {
                    // This path joins the first dialog at the same requestLocation call.
                    requestLocation(activity, callback)
                }

                override fun onDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }

                override fun onPermanentDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }
            })
            QjStatisticHelper.dialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Public, so a caller can open it directly and skip the switch, permission and interval
         * checks in canShowThirdDialog; the timestamp is still written.
         */
        fun showThirdDialog(activity: FragmentActivity, callback: CityInfoCallback) {
            PreferenceHelper.preferences.getInstance().putLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                System.currentTimeMillis()
            )
            // Same outcome mapping as the second dialog: every outcome except the negative click
            // gives false.
            PermissionDialogs2.showStorageDialog(activity, object : PermissionCallback2 {
                override fun onPositiveClick(view: View) {
                    callback?.let { it.onResult(false) }
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onNegativeClick(view: View) {
                    QjStatisticHelper.dialogClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onRequest() {
                    callback?.let { it.onResult(false) }
                }

                override fun onDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }

                override fun onPermanentDenied(permissions: MutableList<String>) {
                    callback?.let { it.onResult(false) }
                }
            })
            QjStatisticHelper.dialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        // Replaces any running request with a new one and starts it
        private fun requestLocation(activity: FragmentActivity, callback: CityInfoCallback?) {
            // Dismisses the old requester's dialogs before its reference is overwritten, so two
            // requesters' dialogs are not left open together.
            if (getLocator() != null) getLocator()?.dismissAllDialogs()
            setLocator(LocationRequester(activity, false, object : LocationRequester.LocationCallback {
                override fun onSuccess(info: OsLocationCityInfo?) {
                    Logger.logger.info(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Null info skips this flag but still reaches the stores and the callback
                    // below.
                    info?.setReset(true)
                    // Records when a location was last obtained, separate from the dialog
                    // timestamps.
                    PreferenceHelper.preferences.getInstance().putLong(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        System.currentTimeMillis()
                    )
                    // With null info, each write gets null instead of a coordinate or address.
                    AreaCache.store.also {
                        it.writeKeySix(info?.getLongitude())
                        it.writeKeyFive(info?.getLatitude())
                        it.writeKeyOne(info?.getAddress())
                        it.writeKeyFour(info?.getDistrict())
                    }
                    // Both fields are filled from the same location: deviceId gets the latitude
                    // and token the longitude.
                    AppPreferences.getInstance().apply {
                        deviceId = info?.getLatitude()
                        token = info?.getLongitude()
                    }
                    // The only place in this object that reports true, and the only one that
                    // passes a location with it.
                    callback?.onResult(true, info)
                }

                override fun onError() {
                    Logger.logger.info(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The callback gets false before the short toast is shown.
                    callback?.let { it.onResult(false) }
                    ToastUtil.helper.showShort(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // Cancellation passes nothing to the callback, so a caller waiting on onResult
                // gets no call from this path.
                override fun onCancel() {}
            }))
            // Starts through the getter after setLocator, so the newly stored requester is the one
            // that runs.
            getLocator()?.startLocation()
        }

        /**
         * Both accessors work on the shared locator field; requestLocation uses them to reach the
         * current requester.
         */
        fun getLocator() = locator
        fun setLocator(locator: LocationRequester?) { LocationDialogHelper.locator = locator }
    }
}
