/*
 * Dagger factory for QjChooseCityPresenter with the same two-step build as the add-city factory.
 * It constructs the presenter with a model and view, then sets the app manager and application
 * through QjChooseCityPresenter_MembersInjector. Unlike the add-city factory, it holds no error
 * handler provider, matching the two fields this presenter has. Each get() call reads all four
 * providers again.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.QjChooseCityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AppActivityManager;

public final class QjChooseCityPresenter_Factory implements Factory<QjChooseCityPresenter> {
  private final Provider<QjChooseCityContract.Model> modelProvider;

  private final Provider<QjChooseCityContract.View> rootViewProvider;

  private final Provider<AppActivityManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public QjChooseCityPresenter_Factory(Provider<QjChooseCityContract.Model> modelProvider,
      Provider<QjChooseCityContract.View> rootViewProvider,
      Provider<AppActivityManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static QjChooseCityPresenter_Factory create(
      Provider<QjChooseCityContract.Model> modelProvider,
      Provider<QjChooseCityContract.View> rootViewProvider,
      Provider<AppActivityManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new QjChooseCityPresenter_Factory(
        modelProvider, rootViewProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Constructor only; mAppManager and mApplication stay null until the injector sets them.
   */
  public static QjChooseCityPresenter newInstance(QjChooseCityContract.Model model, QjChooseCityContract.View rootView) {
    return new QjChooseCityPresenter(model, rootView);
  }

  @Override
  public QjChooseCityPresenter get() {
    // Model and view go to the constructor first, and the two fields are set only after the
    // instance exists.
    QjChooseCityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    QjChooseCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    QjChooseCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }
}
