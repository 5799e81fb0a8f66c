/*
 * Retrofit service that posts the body to the app-config path and emits the wrapped string result
 * as an RxJava Observable.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ConfigApi {

    /**
     * 获取应用配置
     */
    @Headers({"Domain-Name: weather"})
    @POST("/weatapi/config/app")
    Observable<BaseResponse<String>> requestConfig(@Body RequestBody body);
}
