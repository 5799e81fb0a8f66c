/*
 * Callbacks for one location attempt: a city result, a failure with no details, or an error that
 * carries a message.
 */
package unnamed;

import com.zalrilor.locationservice.bean.OsLocationCityInfo;

/**
 * 高德定位一次的结果：得到位置、定位失败（含超时），或定位前就知道不能定位（附原因文字）
 */
public interface LocationListener {
    void onLocationSuccess(OsLocationCityInfo info);

    void onLocationFailure();

    void onLocationError(String errorMessage);
}
