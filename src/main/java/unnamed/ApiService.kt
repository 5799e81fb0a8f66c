/*
 * Retrofit suspend declarations for the user endpoints. All carry the Domain-Name header user and
 * return a nullable BaseResponse of String, so callers parse the payload themselves. The calls
 * must run inside a coroutine, and failures surface as exceptions from the suspended call.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    // 绑定手机号
    @Headers("Domain-Name: user")
    @POST("/user/phone/bind")
    suspend fun bindPhone(@Query("phone") phone: String): BaseResponse<String>?

    // 红包信息
    @Headers("Domain-Name: user")
    @GET("/user/redpacket/info")
    suspend fun fetchRedPacketInfo(): BaseResponse<String>?

    // 领取红包
    @Headers("Domain-Name: user")
    @POST("/user/redpacket/receive")
    suspend fun receiveRedPacket(@Body body: RequestBody): BaseResponse<String>?

    // 绑定微信
    @Headers("Domain-Name: user")
    @POST("/user/wechat/bind")
    suspend fun bindWechat(@Body body: RequestBody): BaseResponse<String>?

    // 注销账号
    @Headers("Domain-Name: user")
    @POST("/user/logout")
    suspend fun logout(@Body body: RequestBody): BaseResponse<String>?

    // 微信登录
    @Headers("Domain-Name: user")
    @POST("/user/login")
    suspend fun login(@Body body: RequestBody): BaseResponse<String>?

    // 订单列表
    @Headers("Domain-Name: user")
    @GET("/user/order/list")
    suspend fun orderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderType") orderType: String?
    ): BaseResponse<String>?

    // 优惠券列表
    @Headers("Domain-Name: user")
    @GET("/user/coupon/list")
    suspend fun couponList(): BaseResponse<String>?

    // 个人信息
    @Headers("Domain-Name: user")
    @GET("/user/info")
    suspend fun personalInfo(
        @Query("userId") userId: String?,
        @Query("openId") openId: String?,
        @Query("phone") phone: String?
    ): BaseResponse<String>?

    // 用户权益
    @Headers("Domain-Name: user")
    @GET("/user/rights")
    suspend fun requestRights(): BaseResponse<String>?

    // 校验登录令牌
    @Headers("Domain-Name: user")
    @GET("/user/verify")
    suspend fun checkToken(): BaseResponse<String>?

    // 订单支付结果
    @Headers("Domain-Name: user")
    @GET("/user/order/check")
    suspend fun getCheckResult(): BaseResponse<String>?
}
