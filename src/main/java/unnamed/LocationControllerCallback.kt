package unnamed

import android.content.Context

/**
 * Buttons of the [LocationController]'s error dialog: retry locates again, settings opens the system location
 * page, cancel tells the controller's listener.
 */
class LocationControllerCallback(
    private val context: Context,
    private val controller: LocationController
) : LocationDialogCallback {

    override fun onRetry() {
        controller.requestLocation()
    }

    override fun onOpenSettings() {
        AppNavigator.openSystemSettings(context)
    }

    override fun clickCancel() {
        controller.listener?.onCancel()
    }
}
