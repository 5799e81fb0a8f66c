package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import unnamed.la0;
import unnamed.yu;

public final class QjStepFindModel_MembersInjector implements yu<QjStepFindModel> {
  private final la0<Gson> mGsonProvider;

  private final la0<Application> mApplicationProvider;

  public QjStepFindModel_MembersInjector(
      la0<Gson> mGsonProvider, la0<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static yu<QjStepFindModel> create(
      la0<Gson> mGsonProvider, la0<Application> mApplicationProvider) {
    return new QjStepFindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QjStepFindModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QjStepFindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QjStepFindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
