package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;
import com.pelnovo.weather.main.bean.QjWeather45DayBean;
import com.pelnovo.weather.main.bean.QjWeatherBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Domain-Name: 该key的意思是用于识别不同的域名
 */
public interface WeatherApi4 {

    /**
     * 获取天气数据
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET(value = "/")
    Observable<BaseResponse<QjWeatherBean>> getWeather(@Query("areaCode") String method,
                                                       @Query("lon") String latitude,
                                                       @Query("lat") String longitude,
                                                       @Query("isGps") int isGps,
                                                       @Query("keys") String keys);

    /**
     * 获取45天天气数据
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET(value = "/")
    Observable<BaseResponse<QjWeather45DayBean>> get45DayWeather(@Query("areaCode") String method,
                                                                 @Query("lon") String latitude,
                                                                 @Query("lat") String longitude,
                                                                 @Query("isGps") int isGps,
                                                                 @Query("keys") String keys);

    /**
     * 获取天气
     *
     * @param body 请求参数
     */
    @Headers({"Domain-Name: weather"})
    @POST(value = "/")
    Observable<BaseResponse<String>> postWeatherData(@Body RequestBody body);

    /**
     * 获取新天气ALL(通过区域)
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET(value = "/")
    Observable<BaseResponse<QjWeatherCombinationBean>> getCombinationByArea(@Query("areaCode") String method,
                                                                            @Query("keys") String keys);

    /**
     * 获取新天气ALL(通过经纬度)
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET(value = "/")
    Observable<BaseResponse<QjWeatherCombinationBean>> getCombinationByLocation(@Query("areaCode") String method,
                                                                                @Query("lon") String latitude,
                                                                                @Query("lat") String longitude,
                                                                                @Query("isGps") int isGps,
                                                                                @Query("keys") String keys);

    /**
     * 获取播报信息(天气/新闻)
     */
    @GET("/weatapi/information/get")
    @Headers({"Domain-Name: weather"})
    Observable<BaseResponse<ConfigResponse>> getInformation();
}
