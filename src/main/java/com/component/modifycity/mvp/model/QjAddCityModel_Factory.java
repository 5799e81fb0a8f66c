/*
 * Dagger factory that builds QjAddCityModel from a provided IRepositoryManager, asking the
 * provider again on every get call.
 */
package com.component.modifycity.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.IRepositoryManager;

public final class QjAddCityModel_Factory implements Factory<QjAddCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QjAddCityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QjAddCityModel get() {
    // Delegates to newInstance, so both paths construct the model the same way.
    return newInstance(repositoryManagerProvider.get());
  }

  public static QjAddCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QjAddCityModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a manager the caller already holds, with no provider involved.
   */
  public static QjAddCityModel newInstance(IRepositoryManager repositoryManager) {
    return new QjAddCityModel(repositoryManager);
  }
}
