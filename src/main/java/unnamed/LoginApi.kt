/*
 * Suspend Retrofit calls tagged with the "Domain-Name: user" header: one checks the login state,
 * the other updates the account of a user id.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {

    // 校验登录状态
    @Headers("Domain-Name: user")
    @GET("/user/verify")
    suspend fun verify(): BaseResponse<String>?

    // 更新账号
    @Headers("Domain-Name: user")
    @POST("/user/account/update")
    suspend fun updateAccount(@Query("userId") userId: String?): BaseResponse<String>?
}
