package unnamed

import com.zalrilor.locationservice.bean.OsLocationResultBean

/** Told each time the location service has news: running, succeeded (with the city) or failed. */
interface LocationListener2 {
    fun onLocationResult(resultBean: OsLocationResultBean)
}
