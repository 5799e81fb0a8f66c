/*
 * Retrofit service that fetches weather with a GET to the root path, sending keys plus extra query
 * pairs, and suspends until a BaseResponse arrives.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import com.pelnovo.weather.main.bean.QjWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeatherApi8 {
    @Headers("Domain-Name: weather-mock")
    @GET("/")
    suspend fun getWeather(
        @Query("keys")
        keys: String,
        @QueryMap params: Map<String, String>
    ): BaseResponse<QjWeatherBean>
}
