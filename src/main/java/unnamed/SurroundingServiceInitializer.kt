/*
 * A no-argument function that asks the service locator for the registered surrounding-service
 * implementation on each call, and the result may be null.
 */
package unnamed

import com.service.surrounding.QjSurroundingService

/** 懒加载周边服务：取注册的 [QjSurroundingService] 实现 */
object SurroundingServiceInitializer : () -> QjSurroundingService? {

    override fun invoke(): QjSurroundingService? =
        ServiceLocator.getInstance().navigation(QjSurroundingService::class.java)
}
