/*
 * Retrofit suspend call for a page of hot news, tagged for the information domain; source,
 * channel, code, size, page, city code and category are all sent as query parameters.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import com.module.voicebroadcast.bean.QjInfoItemBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NewsApi {

    // 热点资讯
    @Headers("Domain-Name: information")
    @GET("/information/hot/list")
    suspend fun getNewsList(
        @Query("source") source: String,
        @Query("channel") channel: String,
        @Query("code") code: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("cityCode") cityCode: String,
        @Query("category") category: Int
    ): BaseResponse<List<QjInfoItemBean>>
}
