package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.service.main.WeatherMainService

/**
 * Proxy for the WeatherMainService implementation found through ServiceLocator.
 */
object ProxyHolder {

    /**
     * Returns the view provided by WeatherMainService, or null if no service is available.
     */
    fun getMainView(activity: FragmentActivity): ViewGroup? {
        return getMainService()?.createFeedBackView(activity)
    }

    /**
     * Provides access to the WeatherMainService implementation.
     */
    fun getMainService(): WeatherMainService? {
        return ServiceLocator.getInstance().getService(WeatherMainService::class.java)
    }

    /**
     * Passes the context and parent id to WeatherMainService.
     */
    fun attachToParent(context: Context, parentId: Int) {
        getMainService()?.openFeedBack(context, parentId)
    }

    /**
     * Forwards request and result codes to WeatherMainService.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int) {
        getMainService()?.onFeedBackActivityResult(requestCode, resultCode)
    }
}
