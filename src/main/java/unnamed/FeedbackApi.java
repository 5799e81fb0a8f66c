/*
 * Retrofit declarations for posting feedback. Both methods hit the same endpoint with a
 * caller-built body and carry the "weather" Domain-Name header. One returns a Call for direct
 * execution, the other an RxJava Observable.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FeedbackApi {

    /**
     * 提交意见反馈
     */
    @Headers({"Domain-Name: weather"})
    @POST("/weatapi/feedback/commit")
    Call<BaseResponse<String>> commitFeedback(@Body RequestBody body);

    /**
     * 提交意见反馈
     */
    @Headers({"Domain-Name: weather"})
    @POST("/weatapi/feedback/commit")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody body);
}
