/*
 * Declares a Retrofit GET on the root path, sent with a Domain-Name header, which passes its
 * string argument as the day query parameter.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.business.weatherdetail.bean.QjGanZiBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface GanZiService {

    @GET("/")
    @Headers("Domain-Name: weather")
    Observable<BaseResponse<QjGanZiBean>> fetchGanZi(@Query("day") String data);
}
