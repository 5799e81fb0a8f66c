package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import unnamed.la0;
import unnamed.lg;
import unnamed.yl;

public final class QjStepFindModel_Factory implements lg<QjStepFindModel> {
  private final la0<yl> repositoryManagerProvider;

  private final la0<Gson> mGsonProvider;

  private final la0<Application> mApplicationProvider;

  public QjStepFindModel_Factory(
      la0<yl> repositoryManagerProvider,
      la0<Gson> mGsonProvider,
      la0<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QjStepFindModel get() {
    QjStepFindModel instance = newInstance(repositoryManagerProvider.get());
    QjStepFindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QjStepFindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QjStepFindModel_Factory create(
      la0<yl> repositoryManagerProvider,
      la0<Gson> mGsonProvider,
      la0<Application> mApplicationProvider) {
    return new QjStepFindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QjStepFindModel newInstance(yl repositoryManager) {
    return new QjStepFindModel(repositoryManager);
  }
}
