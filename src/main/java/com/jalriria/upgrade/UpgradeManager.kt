/*
 * Singleton that asks a server for a newer app version, starts the APK download and uploads files.
 * init must run first, since the download uses the stored context. The server base is read from
 * OsUpgradeCallbackService's primaryLabel on each call, and when there is none, show calls
 * onAction at once. show fetches the version on a new thread and stores the resolved download URL,
 * then on the main thread shows the dialog or calls onAction. setFrontDownload later downloads
 * from that stored URL, and manualUpgrade reruns show.
 */
package com.jalriria.upgrade

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelnovo.weather.tools.down.QjDownIntentService
import com.service.upgrade.bean.OsAppVersionEntity
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.upgrade.service.OsUpgradeCallbackService
import java.io.File
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApkInstaller
import unnamed.DownloadInfo
import unnamed.NewVersionCallback
import unnamed.ServiceLocator
import unnamed.UpgradeDialogManager
import unnamed.UploadCallback

/**
 * 升级模块内部的流程：向升级服务器（主模块给出的域名）查询最新版本，比本机新时弹出升级框；
 * 用户确认后交给下载服务下载安装包；日志与图片文件上传后回调文件地址。
 */
class UpgradeManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first calls to getInstance build a single
         * instance.
         */
        private val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpgradeManager() }

        fun getInstance(): UpgradeManager = manager
    }

    var context: Context? = null
        private set
    var isDebug = false
        private set
    private var newVersionCallback: NewVersionCallback? = null
    private var frontDownload: String? = null
    private var downloadUrl: String? = null
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context, isDebug: Boolean) {
        // The application context is kept, so the singleton holds no Activity.
        this.context = context.applicationContext
        this.isDebug = isDebug
    }

    /**
     * Null when the service is absent, gives no primaryLabel, or its value is not an http(s) URL.
     */
    private fun baseUrl(): HttpUrl? =
        ServiceLocator.getInstance().getService(OsUpgradeCallbackService::class.java)?.primaryLabel?.toHttpUrlOrNull()

    /** 查询最新版本：有新版本时弹出升级框，否则调用方直接继续 */
    fun show(activity: Activity, isUserManualCheck: Boolean, showNewCallback: NewVersionCallback) {
        // Stored before the base check, so manualUpgrade can reuse it even when this check stops
        // early.
        newVersionCallback = showNewCallback
        val base = baseUrl()
        if (base == null) {
            showNewCallback.onAction()
            return
        }
        val versionCode = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        // The path resolves relative to the base, so a base path not ending in a slash loses its
        // last segment.
        val url = base.newBuilder("upgrade/version")!!
            .addQueryParameter("appNameCode", OsUpgradeServerDelegateImp.appNameCode ?: "")
            .addQueryParameter("channel", OsUpgradeServerDelegateImp.channelName ?: "")
            .addQueryParameter("versionCode", versionCode.toString())
            .build()
        // The request runs on a new thread, and the result goes to the main thread through
        // mainHandler for the dialog and the callback.
        Thread {
            val version = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val data = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("data")
                    // Resolved against the base, so the server may send a relative path;
                    // setFrontDownload reads this value later.
                    downloadUrl = base.resolve(data.get("downloadUrl").asString).toString()
                    Gson().fromJson(data, OsAppVersionEntity::class.java)
                }
            } catch (e: Exception) {
                // Any failure (network error, a body that is not JSON, missing data or
                // downloadUrl) gives null and takes the no-update path.
                null
            }
            mainHandler.post {
                // An update needs a strictly greater serial number; local 120 against server 120
                // goes to onAction.
                if (version != null && version.versionSerialNo > versionCode) {
                    // forcedUpdate 1 selects dialog type 4, and any other value selects type 2.
                    val dialogType = if (version.forcedUpdate == 1) 4 else 2
                    val dialogManager = UpgradeDialogManager.getInstance()
                    dialogManager.setActivity(activity)
                    dialogManager.setCallback(showNewCallback)
                    dialogManager.showDialog(
                        OsUpgradeShowInfoEntity(version.versionNo ?: "", "", version.changeDesc ?: "", dialogType)
                    )
                } else {
                    showNewCallback.onAction()
                }
            }
        }.start()
    }

    fun uploadLog(files: List<File>, uploadCallback: UploadCallback) {
        val base = baseUrl()
        val urls = ArrayList<String>()
        for (file in files) {
            // Without a base, the loop stops before the first file and the callback gets an empty
            // list.
            if (base == null) break
            val url = base.newBuilder("upgrade/upload")!!.addQueryParameter("name", file.name).build()
            try {
                val request = Request.Builder().url(url).post(file.asRequestBody("application/octet-stream".toMediaTypeOrNull())).build()
                client.newCall(request).execute().use { response ->
                    val data = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("data")
                    // Each response may hold several paths; all are resolved against the base and
                    // appended in order.
                    data.forEach { urls.add(base.resolve(it.asString).toString()) }
                }
            } catch (e: Exception) {
                // A failed file is skipped and the rest are still tried, so the result can be
                // shorter than files.
                e.printStackTrace()
            }
        }
        // The uploads run one after another on the calling thread, and the callback then runs on
        // that same thread.
        uploadCallback.onUploaded(urls)
    }

    /**
     * True while the download service's request queue is not empty.
     */
    fun isUpgradeDownloading(context: Context): Boolean = QjDownIntentService.requests.size() > 0

    /** 前台下载：把新版本的安装包交给下载服务，下载完成后安装 */
    fun setFrontDownload(frontDownload: String) {
        this.frontDownload = frontDownload
        // Does nothing until a show check has stored a download URL.
        val url = downloadUrl ?: return
        ApkInstaller.getInstance().startDownload(DownloadInfo(context, url), null, true, false)
    }

    /** 显示升级提示：再次查询并提示 */
    fun manualUpgrade() {
        // Needs the activity last given to the dialog manager and a callback from an earlier show;
        // without either, nothing happens.
        val activity = UpgradeDialogManager.getInstance().activity ?: return
        newVersionCallback?.let { show(activity, true, it) }
    }

    fun releaseUpgrade() {
        frontDownload = null
        newVersionCallback = null
    }

    fun clearUpgradeCallback() {
        newVersionCallback = null
    }
}
