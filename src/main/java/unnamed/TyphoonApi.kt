package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonEntityNew
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * <pre>
 * 台风模块 API
 * </pre>
 */
interface TyphoonApi {
    /** 台风数据 - 新版 */
    @Headers("Domain-Name: weather-mock")
    @GET("/")
    suspend fun fetchTyphoon(
        @Query("keys") keys: String,
        @QueryMap map: Map<String, String>
    ): BaseResponse<QjTyphoonEntityNew>
}
