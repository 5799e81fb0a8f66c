/*
 * Declares Retrofit GET requests to the root path for weather data, each tagged with a Domain-Name
 * header of weather-mock or weather.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import com.pelnovo.weather.main.bean.QjWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WeatherApi3
{
    // Blocking variant; lon, lat and keys may be null, and Retrofit leaves null query parameters
    // out of the URL.
    @GET("/")
    @Headers("Domain-Name: weather-mock")
    fun fetchWeather(
        @Query("areaCode") areaCode: String,
        @Query("lon") longitude: String?,
        @Query("lat") latitude: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String? = null
    ): BaseResponse<QjWeatherBean>

    // Suspend variant that requires every parameter, so all five appear in the query.
    @GET("/")
    @Headers("Domain-Name: weather-mock")
    suspend fun fetchWeatherAsync(
        @Query("areaCode") areaCode: String,
        @Query("lon") longitude: String,
        @Query("lat") latitude: String,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String
    ): BaseResponse<QjWeatherBean>

    // Returns the body as a String wrapped in BaseResponse.
    @GET("/")
    @Headers("Domain-Name: weather")
    suspend fun fetchWeatherText(
        @Query("lon") longitude: String?,
        @Query("lat") latitude: String?
    ): BaseResponse<String>
}
