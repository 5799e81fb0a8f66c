/*
 * A singleton that forwards to the AMap search service, looked up on each call; when that service
 * is not registered, every call does nothing. Call register first, then setAddressListener, then
 * reverseGeocode. The address comes back through the listener, not as a return value.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.service.gaodesearch.QjGaoDeSearchService

/**
 * Turns a place's longitude and latitude into its address (the app's AMap search service), for the page that
 * listens while it is alive.
 */
class AddressResolver private constructor() {

    private fun service(): QjGaoDeSearchService? =
        ServiceLocator.getInstance().getService(QjGaoDeSearchService::class.java)

    fun register(context: Context) {
        service()?.initGeocodeSearch(context)
    }

    fun setAddressListener(owner: LifecycleOwner, listener: (String) -> Unit) {
        service()?.setGeocodeSearchListener { address -> listener(address) }
        // Clears the service's listener on ON_DESTROY so it no longer calls into a destroyed page.
        // The observer itself stays registered with the lifecycle.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                service()?.setGeocodeSearchListener(null)
            }
        })
    }

    /**
     * context is not used here, and longitude is passed before latitude.
     */
    fun reverseGeocode(context: Context, longitude: Double, latitude: Double) {
        service()?.setGeocodeSearchLocationAsyn(longitude, latitude)
    }

    companion object {
        private val resolver = AddressResolver()

        @JvmStatic
        fun getInstance(): AddressResolver = resolver
    }
}
