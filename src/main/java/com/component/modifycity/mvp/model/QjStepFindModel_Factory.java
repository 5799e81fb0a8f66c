package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.IRepositoryManager;

/**
 * Dagger factory for QjStepFindModel. get constructs the model with a repository manager, then
 * assigns Gson and Application through the members injector's static setters. Every get call
 * queries all three providers again, so sharing depends on how they are bound.
 */
public final class QjStepFindModel_Factory implements Factory<QjStepFindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QjStepFindModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QjStepFindModel get() {
    QjStepFindModel instance = newInstance(repositoryManagerProvider.get());
    // Injection must follow construction because these fields are not constructor parameters.
    // Before these lines, both are null on the new instance.
    QjStepFindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QjStepFindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QjStepFindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QjStepFindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with Gson and Application unset. Callers using only this method must inject
   * those fields separately.
   */
  public static QjStepFindModel newInstance(IRepositoryManager repositoryManager) {
    return new QjStepFindModel(repositoryManager);
  }
}
