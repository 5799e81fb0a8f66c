/*
 * Reads this app's manifest meta-data and creates a ConfigModule for each entry whose value equals
 * a fixed marker string, using the entry's key as the class name. loadServices collects the
 * instances in the bundle's key order. A class that cannot be found, created or cast ends the
 * whole load with an exception rather than being skipped.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

class MetaDataServiceLoader(private val context: Context) {

    fun loadServices(): List<ConfigModule> {
        val list = mutableListOf<ConfigModule>()
        try {
            // The meta-data bundle is only filled when GET_META_DATA is passed. A missing package
            // is rethrown as an unchecked RuntimeException.
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // A null meta-data bundle yields an empty list.
            appInfo.metaData?.let { bundle ->
                bundle.keySet().forEach { key ->
                    if (metaDataKey == appInfo.metaData[key]) {
                        list.add(instantiateClass(key))
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), e)
        }
        return list
    }

    companion object {
        private val metaDataKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The class needs a public no-argument constructor, because Class.newInstance is used.
         * Each failure throws with the class or object appended to the message.
         */
        private fun instantiateClass(className: String): ConfigModule {
            val clazz: Class<*>?
            clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), e)
            }
            val obj: Any? = try {
                clazz!!.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + clazz, e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + clazz, e)
            }
            // A class that loads but is not a ConfigModule is rejected here, after it has already
            // been constructed.
            return if (obj is ConfigModule) {
                obj
            } else {
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj)
            }
        }
    }
}
