/*
 * Static entry point to a share service that is looked up once through ServiceLocator. Each public
 * method forwards to that delegate and does nothing when the lookup yielded null. init builds
 * ShareParams from the application, a channel, the package name and decoded values. initUmeng and
 * onActivityResult pass their arguments through unchanged.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zalrilor.share.service.QjShareServerDelegate

/**
 * 分享帮助类
 */
class ShareManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the lookup runs once, on the first getDelegate
         * call. Its result is cached even when it is null.
         */
        private val delegateLazy = lazy {
            ServiceLocator.getInstance().navigation(QjShareServerDelegate::class.java)
        }
        private val callbackLazy = lazy {
            ShareCallback()
        }

        /**
         * 获取分享服务代理
         */
        fun getDelegate(): QjShareServerDelegate? {
            return delegateLazy.value
        }

        /**
         * 分享初始化
         */
        @JvmStatic
        fun init(application: Application, channel: String) {
            // Arguments are positional, so their order must match ShareParams' constructor. The
            // package name is passed twice: once with a decoded suffix appended, and once alone as
            // the last argument.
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

            // Without a delegate, initialization is skipped silently.
            getDelegate()?.initShare(params)
        }

        /**
         * [Activity.onActivityResult] 生命周期调用
         */
        @JvmStatic
        fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            // Does nothing when no delegate was found.
            getDelegate()?.onActivityResult(context, requestCode, resultCode, data)
        }

        /**
         * 友盟初始化
         *
         * @param context       上下文
         * @param umengAppKey   友盟ID
         * @param channel       渠道
         */
        @JvmStatic
        fun initUmeng(context: Context, umengAppKey: String, channel: String) {
            // Key and channel are forwarded unchanged. Without a delegate, nothing happens.
            getDelegate()?.preInitUmeng(context, umengAppKey, channel)
        }
    }
}
