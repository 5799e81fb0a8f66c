/*
 * Looks up the share service delegate through ServiceLocator on each invoke; Java callers reach
 * the one instance as the static field INSTANCE.
 */
package unnamed

import com.zalrilor.share.service.QjShareServerDelegate

/** 懒加载分享服务：取注册的 [QjShareServerDelegate] 实现，没有则为 null */
class ShareDelegateFactory private constructor() : () -> QjShareServerDelegate? {

    override fun invoke(): QjShareServerDelegate? =
        ServiceLocator.getInstance().navigation(QjShareServerDelegate::class.java)

    companion object {
        @JvmField
        val INSTANCE = ShareDelegateFactory()
    }
}
