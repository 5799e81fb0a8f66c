package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import unnamed.la0;
import unnamed.yu;

public final class QjQuickAddModel_MembersInjector implements yu<QjQuickAddModel> {
  private final la0<Gson> mGsonProvider;

  private final la0<Application> mApplicationProvider;

  public QjQuickAddModel_MembersInjector(
      la0<Gson> mGsonProvider, la0<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static yu<QjQuickAddModel> create(
      la0<Gson> mGsonProvider, la0<Application> mApplicationProvider) {
    return new QjQuickAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QjQuickAddModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QjQuickAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QjQuickAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
