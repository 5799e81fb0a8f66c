/*
 * Feedback-screen MVP model on top of BaseModel. It only holds two public fields, and onDestroy
 * drops them after the base cleanup so no Application reference outlives the model.
 */
package com.caldara.main.modules.feedback.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.FeedBackModel;
import unnamed.RepositoryManager;

public class QjFeedBackModel extends BaseModel implements FeedBackModel {

    public Gson mGson;
    public Application mApplication;

    public QjFeedBackModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
