package unnamed;

import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Domain-Name: 该key的意思是用于识别不同的域名
 */
public interface WeatherApi {

    /**
     * 获取45天天气数据
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET
    Observable<BaseResponse<QjD45AllWeather>> getWeatherData(@Url String path,
                                                            @QueryMap Map<String, String> params);

    /**
     * 根据经纬度获取区域编码
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/area/code")
    Observable<BaseResponse<String>> getAreaCode(@Query("lon") String longitude,
                                                 @Query("lat") String latitude);

    /**
     * 历史上的今天
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/history/today")
    Observable<BaseResponse<String>> requestHistoryToday();

    /**
     * 关注城市的天气信息
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/attention/city")
    Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(@Query(value = "areaCode", encoded = true) String areaCode);

    /**
     * 获取天气数据
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/weather")
    Observable<BaseResponse<WeatherBean>> getWeather(@Query("areaCode") String areaCode,
                                                     @Query("lon") String longitude,
                                                     @Query("lat") String latitude,
                                                     @Query("isGps") int isGps,
                                                     @Query("keys") String keys);
}
