/*
 * Adapts location service results to either a LocationRequester or a LocationController. Each
 * public constructor wraps the target's handleLocationStatus in a function. onLocationResult logs
 * the status and failure reason, then passes the status and city info to that function.
 */
package unnamed

import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationResultBean

/**
 * 定位结果监听器
 */
class LocationResultListener private constructor(
    private val handleStatus: (LocationStatus?, OsLocationCityInfo?) -> Unit
) : LocationListener2 {

    constructor(requester: LocationRequester) : this({ status, info -> requester.handleLocationStatus(status, info) })

    constructor(controller: LocationController) : this({ status, info -> controller.handleLocationStatus(status, info) })

    override fun onLocationResult(resultBean: OsLocationResultBean) {
        // 判断返回的定位结果
        Logger.logger.log(
            tx1.a(byteArrayOf(), byteArrayOf()),
            tx1.a(byteArrayOf(), byteArrayOf()) + resultBean.locationStatus + "    " + resultBean.locationFailedReason
        )
        // 处理定位结果
        handleStatus(resultBean.locationStatus, resultBean.locationCityInfo)
        // 定位中的状态不做额外处理
        if (resultBean.locationStatus != LocationStatus.LOCATION_RUNNING) {
        }
    }
}
