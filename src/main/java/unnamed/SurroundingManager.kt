/*
 * Holds one lazily created QjSurroundingService and forwards surrounding queries and listener
 * registration to it; with a null service, queries return null and registration does nothing.
 */
package unnamed

import com.service.surrounding.QjSurroundingService
import com.service.surrounding.bean.QjSurroundingEntity

class SurroundingManager private constructor(){
    companion object{
        @JvmField
        var INSTANCE = InstanceHolder.getInstance()
    }
    /**
     * SurroundingServiceInitializer runs on the first getService call; lazy's default mode
     * synchronises that first creation.
     */
    private val serviceLazy = lazy(SurroundingServiceInitializer)

    object InstanceHolder{
        val INSTANCE = SurroundingManager()

        fun getInstance() = INSTANCE
    }

    fun getService(): QjSurroundingService? = serviceLazy.value

    fun querySurrounding(cityAreaCode: String?): List<QjSurroundingEntity>? = getService()?.getSurroundingList(cityAreaCode)

    fun requestSurrounding(cityAreaCode: String, callback: LoadCallback) {
        getService()?.setSurroundingListener(cityAreaCode, callback)
    }
}
