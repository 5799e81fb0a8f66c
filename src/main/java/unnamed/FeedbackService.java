/*
 * Retrofit reads for the user's feedback history, both returning RxJava Observables wrapped in
 * BaseResponse and tagged with the "weather" Domain-Name header. The list call takes no
 * parameters. The detail call sends the chosen entry's id as the parentId query and gets back a
 * list of detail beans.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.suggestions.mvp.entity.QjFeedbackDetailBean;
import com.module.suggestions.mvp.entity.QjFeedbackListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FeedbackService {

    /**
     * 我的反馈列表
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/feedback/list")
    Observable<BaseResponse<List<QjFeedbackListBean>>> getFeedbackList();

    /**
     * 反馈详情（含回复）
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/feedback/detail")
    Observable<BaseResponse<List<QjFeedbackDetailBean>>> getFeedbackDetail(@Query("parentId") int parentId);
}
