/*
 * Retrofit service with one suspend GET for calendar info; the response may be null.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface CalendarApi {

    // 万年历信息
    @Headers("Domain-Name: weather")
    @GET("/weatapi/calendar/info")
    suspend fun getCalendarInfo(): BaseResponse<String>?
}
