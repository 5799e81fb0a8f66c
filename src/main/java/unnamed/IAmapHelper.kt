package unnamed

import com.service.surrounding.bean.QjSurroundingEntity

/** Loads of area data around a city. */
interface IAmapHelper {

    /** Answer of the surrounding-area load: the places around the city, or null when none could be loaded. */
    interface LoadCallback {
        fun onFinish(list: List<QjSurroundingEntity>?)
    }
}
