/*
 * Retrofit service with one suspending GET whose wrapped string result may be null.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigApi2 {

    // 红包配置
    @Headers("Domain-Name: user")
    @GET("/user/redpacket/config")
    suspend fun getConfig(): BaseResponse<String>?
}
