/*
 * Retrofit declaration for one request: a GET to the root path with areaCode and timeStamp query
 * parameters and a Domain-Name header of weather-mock. It emits a BaseResponse of hourly entities
 * as an RxJava Observable, and Retrofit omits a query parameter whose value is null.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface HourlyForecastService2 {

    @Headers("Domain-Name: weather-mock")
    @GET("/")
    Observable<BaseResponse<List<QjHours72Bean.HoursEntity>>> requestOneDay24HourData(@Query("areaCode") String areaCode, @Query("timeStamp") String timeStamp);
}
