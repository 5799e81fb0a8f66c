/*
 * A Dagger Factory that builds QjQuickAddPresenter from six Providers. Each get() call creates a
 * new presenter from the model and view, then sets the four public fields through the members
 * injector's static setters. Each call reads every provider again, so whether presenters share
 * dependencies depends on how those providers are scoped.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.QjQuickAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QjQuickAddPresenter_Factory implements Factory<QjQuickAddPresenter> {
  private final Provider<QjQuickAddContract.Model> modelProvider;

  private final Provider<QjQuickAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader3> mImageLoaderProvider;

  private final Provider<AppActivityManager> mAppManagerProvider;

  public QjQuickAddPresenter_Factory(Provider<QjQuickAddContract.Model> modelProvider,
      Provider<QjQuickAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader3> mImageLoaderProvider,
      Provider<AppActivityManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public QjQuickAddPresenter get() {
    // The constructor has to run before the fields can be set, because the injected members are
    // plain fields rather than constructor arguments.
    QjQuickAddPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // These are the same static setters that injectMembers uses, called in the same order.
    QjQuickAddPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    QjQuickAddPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QjQuickAddPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    QjQuickAddPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static QjQuickAddPresenter_Factory create(
      Provider<QjQuickAddContract.Model> modelProvider,
      Provider<QjQuickAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader3> mImageLoaderProvider,
      Provider<AppActivityManager> mAppManagerProvider) {
    return new QjQuickAddPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Creates a presenter directly and leaves its injected fields null.
  public static QjQuickAddPresenter newInstance(QjQuickAddContract.Model model,
      QjQuickAddContract.View rootView) {
    return new QjQuickAddPresenter(model, rootView);
  }
}
