/*
 * Declares a request for a city's 24-hour hourly forecast, returned as an RxJava Observable of
 * BaseResponse.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import io.reactivex.Observable;

import java.util.List;

public interface HourlyForecastService extends BaseModel2 {

    Observable<BaseResponse<List<QjHours72Bean.HoursEntity>>> requestOneDay24HourData(String cityCode, String type);
}
