package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** 抽奖专区与其商品的接口（挂起调用，返回加密的 data）。 */
interface SuspendCallable {

    // 抽奖专区列表
    @Headers("Domain-Name: user")
    @GET("/user/zone/list")
    suspend fun getZones(): BaseResponse<String>?

    // 抽奖商品列表
    @Headers("Domain-Name: user")
    @POST("/user/commodity/list")
    suspend fun getCommodities(@Body body: RequestBody): BaseResponse<String>?

    // 单个抽奖专区；不给 id 时由服务端定
    @Headers("Domain-Name: user")
    @GET("/user/zone/info")
    suspend fun getZone(@Query("id") zoneId: Int? = null): BaseResponse<String>?
}
