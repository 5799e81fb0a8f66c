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
            private set

        //渠道名称
        var channelName: String? = null
            private set
    }

    override fun init(context: Context?) {
    }

    override fun show(
        activity: Activity,
        isUserManualCheck: Boolean,
        showNewCallback: NewVersionCallback?
    ) {
        UpgradeManager.getInstance().show(
            activity,
            isUserManualCheck,
            showNewCallback
        )
    }

    override fun uploadLog(files: List<File>?, uploadCallback: UploadCallback?) {
        UpgradeManager.getInstance().uploadLog(files, uploadCallback)
    }

    override fun isUpgradeDownloading(context: Context?): Boolean {
        return UpgradeManager.getInstance().isUpgradeDownloading(context)
    }

    override fun setFrontDownload(frontDownload: String?) {
        UpgradeManager.getInstance().setFrontDownload(frontDownload)
    }

    override fun manualUpgrade() {
        UpgradeManager.getInstance().manualUpgrade()
    }

    override fun releaseUpgrade() {
        UpgradeManager.getInstance().releaseUpgrade()
    }

    override fun clearUpgradeCallback() {
        UpgradeManager.getInstance().clearUpgradeCallback()
    }

    override fun initUpgrade(
        mContext: Context,
        appNameCode: String,
        channelName: String,
        isDebug: Boolean
    ) {
        OsUpgradeServerDelegateImp.appNameCode = appNameCode
        OsUpgradeServerDelegateImp.channelName = channelName
        UpgradeManager.getInstance().init(mContext, isDebug)
    }

    override fun resumeUpgradeDownLoad(mContext: Context) {
        OsHelperHolder.getInstance()?.resume(mContext)
    }

    override fun getHelper(mContext: Context) {
        OsHelperHolder.getInstance()?.init(mContext)
    }
}
