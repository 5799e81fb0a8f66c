/*
 * Retrofit service whose three endpoints all carry the Domain-Name weather header and target the
 * root path. Each one returns an RxJava Observable that wraps a BaseResponse.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.caldara.main.main.bean.QjHelperQuestionBean;
import com.caldara.main.modules.flash.entitys.QjSplashEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WeatherService {
    @Headers({"Domain-Name: weather"})
    @GET("/")
    Observable<BaseResponse<QjSplashEntity>> getSplashInfo();    //获取开屏页信息

    /**
     * The given RequestBody is sent unchanged as the POST body.
     */
    @Headers({"Domain-Name: weather"})
    @POST("/")
    Observable<BaseResponse<String>> postData(@Body RequestBody body);    //上传到服务器

    @Headers({"Domain-Name: weather"})
    @GET("/")
    Observable<BaseResponse<List<QjHelperQuestionBean>>> getHelperQuestions();    //获取小助手的问题列表
}
