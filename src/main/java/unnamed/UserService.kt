package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserService {

    // 签到
    @Headers("Domain-Name: user")
    @POST("/user/sign")
    suspend fun signIn(): BaseResponse<String>?
}
