package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import unnamed.la0;
import unnamed.lg;
import unnamed.yl;

public final class QjQuickAddModel_Factory implements lg<QjQuickAddModel> {
  private final la0<yl> repositoryManagerProvider;

  private final la0<Gson> mGsonProvider;

  private final la0<Application> mApplicationProvider;

  public QjQuickAddModel_Factory(
      la0<yl> repositoryManagerProvider,
      la0<Gson> mGsonProvider,
      la0<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QjQuickAddModel get() {
    QjQuickAddModel instance = newInstance(repositoryManagerProvider.get());
    QjQuickAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QjQuickAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QjQuickAddModel_Factory create(
      la0<yl> repositoryManagerProvider,
      la0<Gson> mGsonProvider,
      la0<Application> mApplicationProvider) {
    return new QjQuickAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QjQuickAddModel newInstance(yl repositoryManager) {
    return new QjQuickAddModel(repositoryManager);
  }
}
