/*
 * Dagger factory that builds a ready-to-use QjAddCityPresenter. get() always calls the constructor
 * with the model and view from their providers, then sets the error handler, app manager and
 * application through the static methods of QjAddCityPresenter_MembersInjector. The presenter
 * constructor takes only the model and view, so the three public fields stay null until that
 * second step. Every call to get() asks each provider again.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.QjAddCityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;

public final class QjAddCityPresenter_Factory implements Factory<QjAddCityPresenter> {
  private final Provider<QjAddCityContract.Model> modelProvider;

  private final Provider<QjAddCityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppActivityManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public QjAddCityPresenter_Factory(Provider<QjAddCityContract.Model> modelProvider,
      Provider<QjAddCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppActivityManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static entry point that only wraps the five providers; it resolves none of them.
   */
  public static QjAddCityPresenter_Factory create(
      Provider<QjAddCityContract.Model> modelProvider,
      Provider<QjAddCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppActivityManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new QjAddCityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so the three injected fields are still null on the returned
   * presenter.
   */
  public static QjAddCityPresenter newInstance(QjAddCityContract.Model model, QjAddCityContract.View rootView) {
    return new QjAddCityPresenter(model, rootView);
  }

  @Override
  public QjAddCityPresenter get() {
    // Field injection must follow construction, because the fields can only be set on an existing
    // instance.
    QjAddCityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    QjAddCityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    QjAddCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    QjAddCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }
}
