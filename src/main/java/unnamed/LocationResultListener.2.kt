package unnamed

import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationResultBean

class LocationResultListener(private val controller: LocationController) : LocationListener2 {
    override fun onLocationResult(resultBean: OsLocationResultBean) {
        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + resultBean.getLocationStatus() + "    " + resultBean.getLocationFailedReason()
        )
        LocationController.dispatchResult(controller, resultBean.getLocationStatus(), resultBean.getLocationCityInfo())
        // 定位中的状态不做额外处理
        if (resultBean.getLocationStatus() == LocationStatus.LOCATION_RUNNING) {
        }
    }
}
