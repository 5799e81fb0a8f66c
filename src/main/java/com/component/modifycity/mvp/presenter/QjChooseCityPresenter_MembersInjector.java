/*
 * Writes the app manager and application into the public fields of an existing
 * QjChooseCityPresenter. injectMembers reads each provider once per call. The static setters are
 * shared with QjChooseCityPresenter_Factory, so both ways of creating the presenter assign the
 * fields the same way.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AppActivityManager;

public final class QjChooseCityPresenter_MembersInjector implements MembersInjector<QjChooseCityPresenter> {
    private final Provider<AppActivityManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public QjChooseCityPresenter_MembersInjector(
            Provider<AppActivityManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<QjChooseCityPresenter> create(
            Provider<AppActivityManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new QjChooseCityPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(QjChooseCityPresenter instance) {
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMAppManager(
            QjChooseCityPresenter instance, AppActivityManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Direct assignment; a null value from the provider is stored as is.
     */
    public static void injectMApplication(QjChooseCityPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
