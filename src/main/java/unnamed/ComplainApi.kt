package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ComplainApi {

    // 投诉
    @Headers("Domain-Name: user")
    @POST("/user/complain")
    suspend fun postComplain(@Body body: RequestBody): BaseResponse<String>?
}
