package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Buttons of the [LocationRequester]'s error dialog: retry locates again, settings opens the system network
 * page (the dialog offers it when there is no network), cancel tells the requester's listener.
 */
class LocationRequesterCallback(
    private val context: Context,
    private val requester: LocationRequester
) : DialogCallback {

    override fun onRetry() {
        requester.startLocation()
    }

    override fun onOpenSetting() {
        try {
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clickCancel() {
        requester.listener?.onCancel()
    }
}
