/*
 * Opens the living-index detail page or tab through a QjLifeIndexServerDelegate that is looked up
 * once via ARouter. Each request is skipped while ClickGuard reports blocked, and does nothing if
 * no delegate was found.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.service.lifes.QjLifeIndexServerDelegate

class LifeIndexManager {
    companion object {
        /**
         * Kotlin lazy runs the lookup on first access and caches the result, even null, so it is
         * never retried.
         */
        private val delegateLazy: Lazy<QjLifeIndexServerDelegate?> = lazy {
            ARouter.getInstance().navigation(QjLifeIndexServerDelegate::class.java)
        }
        private var instance: LifeIndexManager? = null

        /**
         * Holds the companion's lock while creating the single instance. ensureInstance assigns it
         * before returning, so the !! does not throw.
         */
        @Synchronized
        fun getSharedInstance(): LifeIndexManager {
            return  ensureInstance()!!
        }

        fun ensureInstance(): LifeIndexManager? {
            if (instance == null) {
                instance = LifeIndexManager()
            }
            return instance
        }

        fun getDelegate(): QjLifeIndexServerDelegate? {
            return delegateLazy.value
        }
    }


    fun reportLifeIndex(context: Context, livingCode: String, livingName: String, source: String) {
        if (ClickGuard.state.isBlocked()) {
            return
        }
        getDelegate()?.openLifeIndexDetail(context,livingCode,livingName,source)
    }

    fun showLifeIndexPage(context: Context) {
        if (ClickGuard.state.isBlocked()) {
            return
        }
        getDelegate()?.openLifeIndexTab(context)
    }

}
