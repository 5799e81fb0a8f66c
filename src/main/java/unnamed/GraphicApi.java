/*
 * Retrofit reads for the weather-map page, both tagged with the weather-mock Domain-Name header.
 * requestWeatherData sends the area code, the coordinates as strings, an isGps int and a keys
 * selector. requestGraphicShowerImages sends keys plus every pair of the given map as extra query
 * parameters. Both return RxJava Observables of BaseResponse, so nothing is sent until
 * subscription.
 */
package unnamed;

import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.meteorogram.mvp.entity.QjGraphicEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GraphicApi {

    /**
     * 获取天气数据（气象图页面）
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/weather")
    Observable<BaseResponse<WeatherBean>> requestWeatherData(@Query("areaCode") String areaCode,
                                                             @Query("lon") String longitude,
                                                             @Query("lat") String latitude,
                                                             @Query("isGps") int isGps,
                                                             @Query("keys") String keys);

    /**
     * 降水、云图图片
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/graphic/images")
    Observable<BaseResponse<QjGraphicEntity>> requestGraphicShowerImages(@Query("keys") String keys,
                                                                         @QueryMap Map<String, String> params);
}
