/*
 * Thread-safe singleton that resolves OsUpgradeServiceDelegate from ServiceLocator on the first
 * getDelegate call and forwards start and stop requests to it.
 */
package unnamed

import android.content.Context
import com.service.upgrade.service.OsUpgradeServiceDelegate

/**
 * 更新管理类
 */
class UpgradeManager2 {
    companion object {
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpgradeManager2()
        }

        fun getInstance(): UpgradeManager2 {
            return instanceLazy.value
        }
    }

    /**
     * Default lazy mode is synchronized, so the lookup runs once even with concurrent callers, and
     * its result is cached.
     */
    private val delegateLazy = lazy {
        ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java)
    }

    fun getDelegate(): OsUpgradeServiceDelegate {
        return delegateLazy.value
    }


    fun startUpgrade(mContext: Context) {
        getDelegate().clearUpgradeCache(mContext)
    }

    fun stopUpgrade(mContext: Context) {
        getDelegate().resumeUpgrade(mContext)
    }
}
