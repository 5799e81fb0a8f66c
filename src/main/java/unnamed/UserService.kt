/*
 * Retrofit sign-in call; its Domain-Name header picks the user host's base URL.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserService {

    // 登录：应答为编码后的用户信息（含 token）
    @Headers("Domain-Name: user")
    @POST("/user/login")
    suspend fun signIn(): BaseResponse<String>?
}
