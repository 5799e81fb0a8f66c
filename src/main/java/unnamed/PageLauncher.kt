/*
 * Opens web pages and the privacy and user-agreement pages through ActivityRouter, and asks the
 * launcher to pin an app widget. Both legal pages go through openWebPage, which packs the URL, a
 * title and two flags into a Bundle under decoded keys. Widget pinning sets a shared
 * PermissionFlags marker around the system request.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

/**
 * 页面与系统能力启动器，收敛页面跳转、网页打开和系统级能力触发入口。
 */
object PageLauncher {

    /**
     * 打开隐私政策页。
     */
    fun openPrivacyPolicy(context: Context) {
        openWebPage(
            context,
            AppConstants.privacyPolicyUrl,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * 打开通用网页。
     */
    fun openWebPage(context: Context, url: String, title: String) {
        // Keys come from StringDecoder, so the receiving page must read the same decoded names;
        // both boolean entries are set to true.
        val bundle = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
            putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
        ActivityRouter.navigate(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()), bundle)
    }

    /**
     * 打开用户协议页。
     */
    fun openUserAgreement(context: Context) {
        openWebPage(
            context,
            AppConstants.userAgreementUrl,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * 请求固定至桌面。
     */
    fun requestPinWidget(activity: Activity, target: Class<*>) {
        // Below API 26 (Android O) the method does nothing and the flag is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set before the request and cleared only when an exception is thrown, so it stays
            // true both after a request and when pinning is not supported.
            PermissionFlags.pinWidgetRequested = true
            val manager: AppWidgetManager = activity.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(activity, target)
            try {
                if (manager.isRequestPinAppWidgetSupported) {
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent
                    // across calls; the system sends it once the widget is pinned.
                    manager.requestPinAppWidget(
                        componentName,
                        null,
                        PendingIntent.getBroadcast(
                            activity,
                            0,
                            Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            } catch (e: Exception) {
                PermissionFlags.pinWidgetRequested = false
                e.printStackTrace()
            }
        }
    }
}
