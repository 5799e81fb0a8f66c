/*
 * Gives static entry points that forward app setup and activity lifecycle events to a share
 * service delegate. The delegate is resolved lazily on first use. Each method does nothing when
 * the delegate resolves to null. init builds a ShareParams from the application, the caller's
 * channel, the package name and fixed values, then passes it to initShare.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zalrilor.share.service.QjShareServerDelegate

class ShareFacade {

    companion object {
        /**
         * lazy with its default synchronized mode runs the factory once, on first access, even
         * when several threads call at the same time.
         */
        private val delegateLazy = lazy(ShareDelegateFactory.INSTANCE)

        private val delegate: QjShareServerDelegate? get() = delegateLazy.value

        @JvmStatic
        fun init(application: Application, channel: String) {
            val params = ShareParams(
                application,
                false,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                channel,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                application.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                "",
                "",
                application.packageName
            )
            // If the delegate is null, initialization is skipped without any error.
            delegate?.initShare(params)
        }

        @JvmStatic
        fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            delegate?.onActivityResult(context, requestCode, resultCode, data)
        }

        @JvmStatic
        fun onResume(activity: Context) {
            delegate?.recordResume(activity)
        }

        @JvmStatic
        fun onPause(activity: Context) {
            delegate?.recordPause(activity)
        }

        @JvmStatic
        fun initUmeng(context: Context, umengAppKey: String, channel: String) {
            delegate?.preInitUmeng(context, umengAppKey, channel)
        }
    }
}
