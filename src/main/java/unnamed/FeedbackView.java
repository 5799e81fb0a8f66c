/*
 * The presenter pushes the loaded FAQ list here, so implementations must accept null.
 */
package unnamed;

import com.module.suggestions.mvp.entity.QjHelperQuestionBean;

import java.util.List;

/** 帮助与反馈页的视图：常见问题列表（null 为无数据） */
public interface FeedbackView extends BaseView {
    void setCommonQuestions(List<QjHelperQuestionBean> questions);
}
