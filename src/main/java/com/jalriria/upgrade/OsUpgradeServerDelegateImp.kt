/*
 * Upgrade service registered with ARouter. Each upgrade call is passed on to the UpgradeManager
 * singleton, while resume and cache clearing go to the helper from OsHelperHolder. initUpgrade
 * stores the app name code and channel in companion fields that any code can read but only this
 * class can set. Those fields stay null until initUpgrade runs. The IProvider init hook does no
 * setup, so callers must call initUpgrade before relying on the manager.
 */
package com.jalriria.upgrade

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File
import unnamed.NewVersionCallback
import unnamed.OsHelperHolder
import unnamed.UploadCallback

@Route(path = "/upgradeServer/upgrade")
class OsUpgradeServerDelegateImp : OsUpgradeServiceDelegate {

    companion object {
        //appname--appcode
        var appNameCode: String? = null
            /**
             * The private setter means only initUpgrade assigns these values; channelName below
             * follows the same rule.
             */
            private set

        //渠道名称
        var channelName: String? = null
            private set
    }

    override fun init(context: Context?) {
    }

    override fun checkVersion(
        activity: Activity,
        isUserManualCheck: Boolean,
        showNewCallback: NewVersionCallback
    ) {
        UpgradeManager.getInstance().show(
            activity,
            isUserManualCheck,
            showNewCallback
        )
    }

    override fun uploadLogFiles(files: List<File>, uploadCallback: UploadCallback) {
        UpgradeManager.getInstance().uploadLog(files, uploadCallback)
    }

    override fun isDownloading(context: Context): Boolean {
        return UpgradeManager.getInstance().isUpgradeDownloading(context)
    }

    override fun startForegroundDownload(frontDownload: String) {
        UpgradeManager.getInstance().setFrontDownload(frontDownload)
    }

    override fun showUpgradeDialog() {
        UpgradeManager.getInstance().manualUpgrade()
    }

    override fun release() {
        UpgradeManager.getInstance().releaseUpgrade()
    }

    override fun onUpgradeComplete() {
        UpgradeManager.getInstance().clearUpgradeCallback()
    }

    override fun initUpgrade(
        mContext: Context,
        appNameCode: String,
        channelName: String,
        isDebug: Boolean
    ) {
        // Both fields are stored before UpgradeManager.init is called.
        OsUpgradeServerDelegateImp.appNameCode = appNameCode
        OsUpgradeServerDelegateImp.channelName = channelName
        UpgradeManager.getInstance().init(mContext, isDebug)
    }

    override fun resumeUpgrade(mContext: Context) {
        // If the holder returns no helper, the call does nothing; clearUpgradeCache below behaves
        // the same way.
        OsHelperHolder.getInstance()?.resume(mContext)
    }

    override fun clearUpgradeCache(mContext: Context) {
        // Clearing the cache is handed to the helper's init with this context.
        OsHelperHolder.getInstance()?.init(mContext)
    }
}
