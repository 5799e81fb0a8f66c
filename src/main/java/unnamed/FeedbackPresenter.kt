/*
 * Keeps the view and returns a QjFeedbackModel unchanged, typed as FeedbackUiModel.
 */
package unnamed

import com.module.suggestions.mvp.model.QjFeedbackModel

class FeedbackPresenter(val view: FeedbackView)
{
    fun asModel(model: QjFeedbackModel): FeedbackUiModel = model
}
