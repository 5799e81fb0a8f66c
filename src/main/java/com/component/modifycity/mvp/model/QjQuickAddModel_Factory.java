/*
 * Dagger factory for QjQuickAddModel. get constructs the model with a repository manager, then
 * assigns Gson and Application through the members injector's static setters. Each get call asks
 * all three providers again, so whether instances are shared depends on how those providers are
 * bound.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.IRepositoryManager;

public final class QjQuickAddModel_Factory implements Factory<QjQuickAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QjQuickAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QjQuickAddModel get() {
    QjQuickAddModel instance = newInstance(repositoryManagerProvider.get());
    // Field injection must follow construction because these fields are not constructor
    // parameters. Until these two lines run, both fields are null.
    QjQuickAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QjQuickAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QjQuickAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QjQuickAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without Gson or Application. A caller using only this method must inject them
   * itself.
   */
  public static QjQuickAddModel newInstance(IRepositoryManager repositoryManager) {
    return new QjQuickAddModel(repositoryManager);
  }
}
