/*
 * Retrofit suspend call that fetches share content as a string, tagged with the weather domain
 * header.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface ShareApi {

    // 分享内容
    @Headers("Domain-Name: weather")
    @GET("/weatapi/share/content")
    suspend fun fetchShareContent(): BaseResponse<String>?
}
