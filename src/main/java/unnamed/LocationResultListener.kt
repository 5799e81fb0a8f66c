package unnamed

import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationResultBean

/**
 * 定位结果监听器
 */
class LocationResultListener constructor(private val requester: LocationRequester) : LocationListener2 {
    override fun onLocationResult(resultBean: OsLocationResultBean) {
        // 判断返回的定位结果
        Logger.logger.log(
            tx1.a(byteArrayOf(), byteArrayOf()),
            tx1.a(byteArrayOf(), byteArrayOf()) + resultBean.locationStatus + "    " + resultBean.locationFailedReason
        )
        // 处理定位结果
        requester.handleLocationStatus(
            resultBean.locationStatus,
            resultBean.locationCityInfo
        )
        if (resultBean.locationStatus != LocationStatus.LOCATION_RUNNING) {
        }
    }
}
