/*
 * Holds a single process-wide entry point that forwards every upgrade action to an
 * OsUpgradeServiceDelegate taken from ServiceLocator. The delegate is looked up on first use and
 * reused after that. Each method is a one-line pass-through, so ordering rules such as calling
 * init before checking come from the delegate, not from this class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File

/**
 * 升级管理类
 */
class UpgradeManager private constructor() {
    companion object {
        /**
         * A synchronized lazy creates exactly one instance, even when several threads reach it
         * first.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpgradeManager() }
    }

    /**
     * The locator is asked only once. Later calls reuse the same delegate.
     */
    private val upgradeServiceLazy = lazy { ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java) }

    /* 获取升级服务实现 */
    private fun getUpgradeService(): OsUpgradeServiceDelegate {
        return upgradeServiceLazy.value
    }

    /**
     * 初始化查询升级
     */
    fun init(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean) {
        getUpgradeService().initUpgrade(mContext, appNameCode, channelName, isDebug)
    }

    fun stopUpgrade() {
        getUpgradeService().release()
    }

    /**
     * 升级下载功能
     */
    fun startDownload(frontDownload: String?) {
        // A null argument throws a NullPointerException here, before the delegate is reached.
        getUpgradeService().startForegroundDownload(frontDownload!!)
    }

    /**
     * 是否正在下载
     */
    fun isDownloading(context: Context?): Boolean {
        return getUpgradeService().isDownloading(context!!)
    }

    fun startUpgrade() {
        getUpgradeService().showUpgradeDialog()
    }

    fun cleanUp() {
        getUpgradeService().onUpgradeComplete()
    }

    /**
     * 升级检测方法
     */
    fun checkUpdate(
        activity: Activity,
        isUserManualCheck: Boolean,
        showNewDialogCallback: UpdateCallback?
    ) {
        // The caller's callback, which may be null, is wrapped in an adapter before it is passed
        // to the delegate.
        getUpgradeService().checkVersion(
            activity,
            isUserManualCheck,
            UpdateCallbackAdapter(showNewDialogCallback)
        )
    }

    fun uploadFiles(files: List<File>?, uploadCallback: UploadCallback?) {
        // Both arguments must be non-null. Either one being null throws before any upload starts.
        getUpgradeService().uploadLogFiles(files!!, uploadCallback!!)

    }
}
