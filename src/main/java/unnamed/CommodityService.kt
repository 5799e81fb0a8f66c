package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CommodityService {

    // 商品列表
    @Headers("Domain-Name: user")
    @POST("/user/commodity/list")
    suspend fun requestCommodities(@Body body: RequestBody): BaseResponse<String>?
}
