/*
 * Retrofit call that posts a request body with a timestamp query for a video's full play URL, and
 * emits the raw response body unparsed.
 */
package unnamed;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoUrlApi {

    /**
     * 获取视频完整播放地址
     */
    @Headers({"Domain-Name: information"})
    @POST("/information/video/url")
    Observable<ResponseBody> getVideoUrl(@Body RequestBody body, @Query("timestamp") long timestamp);
}
