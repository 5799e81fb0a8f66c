/*
 * Looks up the voice service through ARouter once, on first access, and forwards availability
 * checks and page launches to it. If the lookup fails or returns another type, isAvailable is
 * false and launchVoice does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.service.voicenew.QjVoiceNewService

/**
 * 语音服务工具类
 */
object VoiceServiceHelper {

    /**
     * 获取语音服务接口
     */
    val service: QjVoiceNewService? by lazy {
        // lazy caches a failed lookup as null, so the lookup is not retried.
        try {
            ARouter.getInstance()
                .build(RouterUrlManager.getVoiceNewService())
                .navigation() as? QjVoiceNewService
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * @return 语音服务是否可用
     */
    val isAvailable: Boolean get() = service?.isVoiceNewEnabled() == true

    /**
     * 跳转语音页面
     */
    fun launchVoice(context: Context, type: Int) {
        service?.jumpToVoicePage(context, type)
    }
}
