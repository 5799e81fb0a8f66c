/*
 * Looks up the OSS speech-resource service through ServiceLocator on each invoke; Java reaches the
 * one object as the static field instance.
 */
package unnamed

import com.jalriria.ossservice.service.OssServerDelegate

/** 懒加载语音资源（OSS）服务：取注册的 [OssServerDelegate] 实现 */
class SpeechServiceInitializer private constructor() : () -> OssServerDelegate {

    override fun invoke(): OssServerDelegate =
        ServiceLocator.getInstance().navigation(OssServerDelegate::class.java)

    companion object {
        @JvmField
        val instance = SpeechServiceInitializer()
    }
}
