/*
 * Declares Retrofit suspend endpoints on the root path, each tagged with a Domain-Name header of
 * weather-mock.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import com.pelnovo.weather.main.bean.QjWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeatherApi5 {

    /**
     * The keys query and every map entry become URL query parameters. The body is parsed as a
     * BaseResponse wrapping QjWeatherBean.
     */
    @GET("/")
    @Headers("Domain-Name: weather-mock")
    suspend fun fetchWeather(@Query("keys") key: String, @QueryMap map: Map<String, String>): BaseResponse<QjWeatherBean>

    @GET("/")
    @Headers("Domain-Name: weather-mock")
    // 模拟接口API
    suspend fun fetchString(): BaseResponse<String>

}
