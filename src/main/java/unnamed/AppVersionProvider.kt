/*
 * Reads the version, app name and install state from PackageManager, using the context in
 * AppContextHolder or a context passed in, and also gives the device serial and the model text.
 * The lookups catch their failures and return an empty string, 0 or false instead of throwing, so
 * a caller cannot tell a failure from a missing value.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * 应用版本与设备标识
 */
object AppVersionProvider {

    @JvmField
    val packageInfoHelper = PackageInfoHelper()

    @get:JvmName("versionNameValue")
    val versionName: String
        get() = getVersionName()

    private fun context(): Context? = AppContextHolder.getInstance().getContext()

    @JvmStatic
    fun getVersionName(): String = getVersionName(context())

    @JvmStatic
    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getVersion(): String = getVersionName()

    @JvmStatic
    fun getAppVersion(): String = getVersionName()

    @JvmStatic
    fun getVersionCode(): Long {
        val context = context() ?: return 0L
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28 onward; older releases have only the int
            // versionCode, which is widened to long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun getAppName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or an empty name returns false without asking PackageManager; otherwise
        // getPackageInfo throws NameNotFoundException for a package that is not installed.
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getSerialNumber(): String {
        return try {
            // From API 26, Build.getSerial needs the phone-state permission and throws
            // SecurityException without it; that exception lands in the catch and yields an empty
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() ?: "" else Build.SERIAL ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** 匿名设备标识由厂商 SDK 提供，本工程内没有该 SDK，返回空 */
    @JvmStatic
    fun getOaid(): String = ""

    class PackageInfoHelper {
        fun getVersionName(): String = AppVersionProvider.getVersionName()

        fun getMachineVersion(): String = Build.MODEL + " " + Build.VERSION.RELEASE
    }
}
