/*
 * Presenter that joins a SettingsModelContract model with a SettingsViewContract view through
 * BasePresenter. It keeps an error handler, an activity manager, an image loader and the
 * Application in public fields.
 */
package com.caldara.main.modules.settings.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;
import unnamed.SettingsModelContract;
import unnamed.SettingsViewContract;

public class QjPushSwitchPresenter extends BasePresenter<SettingsModelContract, SettingsViewContract> {

    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    public QjPushSwitchPresenter(SettingsModelContract model, SettingsViewContract rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the four references are nulled so the presenter holds
     * none of them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
