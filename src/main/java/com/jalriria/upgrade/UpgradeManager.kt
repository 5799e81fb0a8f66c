package com.jalriria.upgrade

import android.app.Activity
import android.content.Context
import java.io.File
import unnamed.NewVersionCallback
import unnamed.UploadCallback

/**
 * 升级模块内部的流程：保存初始化参数、升级提示回调和前台下载方式。
 * 本仓库没有版本查询与日志上传的接口，所以检查升级时没有新版本，调用方直接继续；上传日志回调空结果。
 */
class UpgradeManager private constructor() {

    companion object {
        private val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpgradeManager() }

        fun getInstance(): UpgradeManager = manager
    }

    var context: Context? = null
        private set
    var isDebug = false
        private set
    private var newVersionCallback: NewVersionCallback? = null
    private var frontDownload: String? = null

    fun init(context: Context, isDebug: Boolean) {
        this.context = context.applicationContext
        this.isDebug = isDebug
    }

    fun show(activity: Activity, isUserManualCheck: Boolean, showNewCallback: NewVersionCallback) {
        newVersionCallback = showNewCallback
        // 没有新版本：不弹升级框，调用方继续
        showNewCallback.onAction()
    }

    fun uploadLog(files: List<File>, uploadCallback: UploadCallback) {
        uploadCallback.onUploaded(emptyList())
    }

    /** 没有新版本就没有下载 */
    fun isUpgradeDownloading(context: Context): Boolean = false

    fun setFrontDownload(frontDownload: String) {
        this.frontDownload = frontDownload
    }

    /** 显示升级提示：没有查到的新版本时无可显示 */
    fun manualUpgrade() {
    }

    fun releaseUpgrade() {
        frontDownload = null
        newVersionCallback = null
    }

    fun clearUpgradeCallback() {
        newVersionCallback = null
    }
}
