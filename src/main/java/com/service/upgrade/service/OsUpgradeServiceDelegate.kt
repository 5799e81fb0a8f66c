package com.service.upgrade.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import unnamed.NewVersionCallback
import unnamed.UploadCallback

/**
 * desc   : 升级流程逻辑控制分发
 */
interface OsUpgradeServiceDelegate : IProvider {
    /**
     * 升级初始化
     * */
    fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean)

    /**
     * 上传日志
     * */
    fun uploadLogFiles(files: List<File>, uploadCallback: UploadCallback)

    /**
     *
     * 升级检查
     * @param isUserManualCheck true是用户手动检查升级
     * @param showNewCallback 升级提示语信息：内容等
     * */
    fun checkVersion(currentActivity: Activity, isUserManualCheck: Boolean, showNewCallback: NewVersionCallback)


    /**
     *  页面到前台
     * */
    fun resumeUpgrade(mContext: Context)


    /**
     * 前台下载
     * */
    fun startForegroundDownload(frontDownload: String)

    /**
     *  显示升级提示弹窗
     * */
    fun showUpgradeDialog()

    /**
     *  升级完成
     * */
    fun onUpgradeComplete()

    /**
     *  清除缓存
     * */
    fun clearUpgradeCache(mContext: Context)

    /**
     * 是否下载新版本
     * */
    fun isDownloading(context: Context): Boolean

    /***
     * 释放资源
     */
    fun release()
}
