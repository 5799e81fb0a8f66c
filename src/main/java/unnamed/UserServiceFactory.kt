package unnamed

import com.service.user.QjUserService

/** The app's user service (the provider registered for [QjUserService]), or null if there is none. */
object UserServiceFactory {

    @JvmStatic
    fun getUserService(): QjUserService? =
        ServiceLocator.getInstance().getService(QjUserService::class.java)

    @JvmStatic
    fun instance(): QjUserService? = getUserService()
}
