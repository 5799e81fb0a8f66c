package unnamed

/**
 * Looks up the app's service providers by interface (through [ServiceLocator]).
 */
object QjRouteFactory {

    /** The registered provider of [service], or null if there is none. */
    @JvmStatic
    fun <T> service(service: Class<T>): T? = ServiceLocator.getInstance().getService<T>(service)
}
