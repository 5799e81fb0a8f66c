/*
 * Single parameterless Retrofit GET for the help centre's FAQ list, returning the same Observable
 * type that FeedbackUiModel declares.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.suggestions.mvp.entity.QjHelperQuestionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HelperCenterApi {

    /**
     * 帮助中心常见问题
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/helper/questions")
    Observable<BaseResponse<List<QjHelperQuestionBean>>> requestHelperCenterData();
}
