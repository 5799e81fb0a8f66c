/*
 * Retrofit suspend calls for the temperature and air-quality rankings at a location. The
 * Domain-Name header routes both to the weather host, and each answer wraps a string.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RankApiService {

    // 气温排行
    @Headers("Domain-Name: weather")
    @GET("/weatapi/rank/temperature")
    suspend fun getTempRank(@Query("lat") lat: String, @Query("lon") lon: Int): BaseResponse<String>?

    // 空气质量排行
    @Headers("Domain-Name: weather")
    @GET("/weatapi/rank/aqi")
    suspend fun getAqiRank(@Query("lat") lat: String, @Query("lon") lon: String): BaseResponse<String>?
}
