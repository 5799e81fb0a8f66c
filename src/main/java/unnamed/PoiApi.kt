/*
 * Retrofit call for places near a point within a radius, routed to the weather host by its
 * Domain-Name header.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PoiApi {

    // 周边地点
    @Headers("Domain-Name: weather")
    @GET("/weatapi/poi/nearby")
    suspend fun queryPois(
        @Query("lat") latitude: Int,
        @Query("lon") longitude: Int,
        @Query("radius") radius: Int
    ): BaseResponse<String>?
}
