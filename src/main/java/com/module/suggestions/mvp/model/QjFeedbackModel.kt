/*
 * Model layer for the help centre: it obtains the API service from the repository manager and
 * returns its question list request as an Observable, leaving threading and subscription to the
 * presenter.
 */
package com.module.suggestions.mvp.model

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.BaseModel
import com.module.suggestions.mvp.entity.QjHelperQuestionBean
import io.reactivex.Observable
import unnamed.FeedbackUiModel
import unnamed.HelperCenterApi
import unnamed.RepositoryManager

class QjFeedbackModel(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), FeedbackUiModel {

    override fun requestHelperCenterData(): Observable<BaseResponse<List<QjHelperQuestionBean>>> {
        // No caching: each call asks the repository manager for the service again.
        return mRepositoryManager.obtainService(HelperCenterApi::class.java).requestHelperCenterData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
