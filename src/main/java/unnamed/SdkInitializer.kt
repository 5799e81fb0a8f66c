/*
 * Wraps Umeng setup in a lazily created shared instance whose methods return an instance so that
 * calls can be chained. init starts UMConfigure and sets page collection to LEGACY_AUTO, and
 * setDebugMode adjusts logging and encryption. The remaining setters register QQ, QQ Zone and
 * WeChat keys and file providers with PlatformConfig.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class SdkInitializer {

    companion object {
        private var instance: SdkInitializer? = null

        fun getInstance(): SdkInitializer? {
            if (instance == null) {
                instance = SdkInitializer()
            }
            return instance
        }
    }

    fun init(
        context: Context?, umengAppkey: String?, channel: String?, deviceType: Int,
        pushSecret: String?
    ): SdkInitializer? {
        UMConfigure.init(context, umengAppkey, channel, deviceType, pushSecret)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        return instance
    }

    fun setDebugMode(isDebug: Boolean): SdkInitializer? {
        if (isDebug) {
            UMConfigure.setLogEnabled(true)
            // Logging is turned on and encryption off only when isDebug is true; false changes
            // nothing, so any earlier settings stay.
            UMConfigure.setEncryptEnabled(false)
        }
        return this
    }

    /**
     * 设置 QQ 打开本地文件
     *
     * @param pkgName pkgName
     */
    fun setQqFileProvider(pkgName: String): SdkInitializer? {
        // The package name is joined with a fixed decoded suffix to form the authority passed to
        // the QQ file provider setting.
        PlatformConfig.setQQFileProvider(pkgName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return instance
    }


    fun setQqZone(
        appId: String?,
        appKey: String?
    ): SdkInitializer? {
        PlatformConfig.setQQZone(appId, appKey)
        return instance
    }

    fun setWeixin(
        appId: String?, appsecret: String?,
        authorities: String?
    ): SdkInitializer? {
        PlatformConfig.setWeixin(appId, appsecret)
        PlatformConfig.setWXFileProvider(authorities)
        return instance
    }
}
