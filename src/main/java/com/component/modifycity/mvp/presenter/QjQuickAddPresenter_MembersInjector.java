/*
 * A Dagger MembersInjector that fills the four public fields of an existing QjQuickAddPresenter.
 * injectMembers reads each provider once and hands the value to a static setter.
 * QjQuickAddPresenter_Factory calls the same setters directly, so both paths leave a presenter in
 * the same state.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QjQuickAddPresenter_MembersInjector implements MembersInjector<QjQuickAddPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader3> mImageLoaderProvider;

  private final Provider<AppActivityManager> mAppManagerProvider;

  public QjQuickAddPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader3> mImageLoaderProvider,
      Provider<AppActivityManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<QjQuickAddPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader3> mImageLoaderProvider,
      Provider<AppActivityManager> mAppManagerProvider) {
    return new QjQuickAddPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(QjQuickAddPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // Each setter is a plain field assignment with no null check, so a null from a provider is
  // stored as null.
  public static void injectMErrorHandler(QjQuickAddPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(QjQuickAddPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(QjQuickAddPresenter instance,
      ImageLoader3 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(QjQuickAddPresenter instance,
      AppActivityManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
