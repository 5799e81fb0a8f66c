/*
 * Retrofit suspend call that fetches voice-broadcast wording for a type, answered as a string
 * under the weather domain key.
 */
package unnamed

import com.comm.common_sdk.base.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface VoiceWordService {

    // 语音播报文案
    @Headers("Domain-Name: weather")
    @GET("/weatapi/voice/words")
    suspend fun getVoiceWords(@Query("type") type: Int): BaseResponse<String>?
}
