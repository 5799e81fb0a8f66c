/*
 * Retrofit service with one suspend GET for the areas around a given area code; the response may
 * be null.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AreaApi {

    // 周边区域
    @Headers("Domain-Name: weather")
    @GET("/weatapi/area/surrounding")
    suspend fun fetchArea(@Query("areaCode") areaCode: String): BaseResponse<String>?
}
