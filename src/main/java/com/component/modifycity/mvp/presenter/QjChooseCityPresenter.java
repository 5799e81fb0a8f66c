/*
 * Presenter for the choose-city screen that only holds the injected app manager and application.
 * It makes no requests, and its ON_CREATE hook is empty.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.component.modifycity.mvp.contract.QjChooseCityContract;
import com.jess.arms.mvp.BasePresenter;

import unnamed.AppActivityManager;

public class QjChooseCityPresenter extends BasePresenter<QjChooseCityContract.Model, QjChooseCityContract.View> {
    public AppActivityManager mAppManager;
    public Application mApplication;

    public QjChooseCityPresenter(QjChooseCityContract.Model model, QjChooseCityContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }
}
