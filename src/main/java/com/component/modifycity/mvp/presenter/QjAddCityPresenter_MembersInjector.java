/*
 * Fills the three public injected fields of an existing QjAddCityPresenter. injectMembers takes
 * one value from each provider and writes it through the matching static method.
 * QjAddCityPresenter_Factory calls those static methods directly after construction, so the same
 * assignments run whichever path creates the presenter. The presenter's onDestroy sets these
 * fields back to null, and nothing here sets them again afterwards.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;

public final class QjAddCityPresenter_MembersInjector implements MembersInjector<QjAddCityPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppActivityManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public QjAddCityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppActivityManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<QjAddCityPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppActivityManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new QjAddCityPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Providers are read in a fixed order: error handler, app manager, application. Each call asks
     * the providers again.
     */
    @Override
    public void injectMembers(QjAddCityPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * A plain field write, with no null check, so a null provider value leaves the field null.
     */
    public static void injectMErrorHandler(
            QjAddCityPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(
            QjAddCityPresenter instance, AppActivityManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(
            QjAddCityPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
