/*
 * Retrofit suspend calls of the user domain for paying: coupon lists, the new-user coupon, goods
 * lists, placing an order and checking its pay result. Every answer comes back as a BaseResponse
 * of a String. Three methods post to the same commodity list path with a RequestBody; getCoupons
 * sends a plain String as its body, and getCouponList takes its whole address from the caller
 * through @Url.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PayApi {

    // 话费券列表
    @Headers("Domain-Name: user")
    @GET
    suspend fun getCouponList(@Url url: String): BaseResponse<String>?

    // 发放新人券
    @Headers("Domain-Name: user")
    @POST("/user/coupon/init")
    suspend fun initCoupon(): BaseResponse<String>?

    // 商品列表
    @Headers("Domain-Name: user")
    @POST("/user/commodity/list")
    suspend fun getCommodityList(@Body body: RequestBody): BaseResponse<String>?

    // 商品列表
    @Headers("Domain-Name: user")
    @POST("/user/commodity/list")
    suspend fun commodityList(@Body body: RequestBody): BaseResponse<String>?

    // 商品信息
    @Headers("Domain-Name: user")
    @POST("/user/commodity/list")
    suspend fun fetchCommodity(@Body body: RequestBody): BaseResponse<String>?

    // 查询订单支付结果
    @Headers("Domain-Name: user")
    @POST("/user/order/check")
    suspend fun checkOrder(@Body body: RequestBody): BaseResponse<String>?

    // 下单
    @Headers("Domain-Name: user")
    @POST("/user/order/pay")
    suspend fun pay(@Body body: RequestBody): BaseResponse<String>?

    // 可用优惠券
    @Headers("Domain-Name: user")
    @POST("/user/coupon/list")
    suspend fun getCoupons(@Body body: String): BaseResponse<String>?
}
