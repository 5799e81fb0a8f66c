/*
 * Model side of the help page: one call returning an Observable of the FAQ list wrapped in
 * BaseResponse.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.suggestions.mvp.entity.QjHelperQuestionBean;

import java.util.List;

import io.reactivex.Observable;

/** 帮助与反馈页的数据：请求常见问题 */
public interface FeedbackUiModel extends IModel {
    Observable<BaseResponse<List<QjHelperQuestionBean>>> requestHelperCenterData();
}
