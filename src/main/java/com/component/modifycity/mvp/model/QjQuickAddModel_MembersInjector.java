/*
 * Assigns QjQuickAddModel's public mGson and mApplication fields. It does so either from stored
 * providers through injectMembers, or directly through the static setters that the factory calls.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class QjQuickAddModel_MembersInjector implements MembersInjector<QjQuickAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QjQuickAddModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QjQuickAddModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QjQuickAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QjQuickAddModel instance) {
    // The two assignments do not depend on each other. Each provider is queried once per call, so
    // repeated injection may store new instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no null check, so a null Gson is stored as given and replaces any
   * earlier value.
   */
  public static void injectMGson(QjQuickAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QjQuickAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
