/*
 * Assigns QjStepFindModel's public mGson and mApplication fields. It does so either from stored
 * providers through injectMembers, or directly through the static setters that the factory uses
 * after construction.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class QjStepFindModel_MembersInjector implements MembersInjector<QjStepFindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QjStepFindModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QjStepFindModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QjStepFindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QjStepFindModel instance) {
    // The two assignments are independent. Each provider is asked once per call, so injecting the
    // same instance twice may replace the stored objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QjStepFindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain field write with no null check; a null Application is stored as given and overwrites
   * any earlier value.
   */
  public static void injectMApplication(QjStepFindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
