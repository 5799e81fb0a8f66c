/*
 * Declares two Retrofit GET calls on the root path with the same five query parameters:
 * fetchWeather returns an RxJava Observable of BaseResponse<QjWeatherBean>, and
 * fetchWeatherSuspend is a suspend call returning BaseResponse<WeatherBean>.
 */
package unnamed

import com.comm.common_res.entity.weather.WeatherBean
import com.comm.common_sdk.base.response.BaseResponse
import com.pelnovo.weather.main.bean.QjWeatherBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WeatherApi2 {
    /**
     * Retrofit leaves out a null lon or lat query value, so only areaCode, isGps and keys are sent
     * every time.
     */
    @Headers("Domain-Name: weather-mock")
    @GET("/")
    fun fetchWeather(
        @Query("areaCode") areacode: String,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") gps: Int,
        @Query("keys") key: String,
    ): Observable<BaseResponse<QjWeatherBean>>


    /**
     * Same request as fetchWeather, awaited as a coroutine and parsed into a different body type.
     */
    @Headers("Domain-Name: weather-mock")
    @GET("/")
    suspend fun fetchWeatherSuspend(
        @Query("areaCode") areacode: String,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") gps: Int,
        @Query("keys") key: String,
    ): BaseResponse<WeatherBean>
}
