/*
 * Retrofit suspend POSTs that read red-packet information and claim a red packet. The caller
 * builds each body, and the Domain-Name header routes both calls to the user host.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RedPacketService {

    // 红包信息
    @Headers("Domain-Name: user")
    @POST("/user/redpacket/info")
    suspend fun fetchRedPacket(@Body body: RequestBody): BaseResponse<String>?

    // 领取红包
    @Headers("Domain-Name: user")
    @POST("/user/redpacket/receive")
    suspend fun receiveRedPacket(@Body body: RequestBody): BaseResponse<String>?
}
