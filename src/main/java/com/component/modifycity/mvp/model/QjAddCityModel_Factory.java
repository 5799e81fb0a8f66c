package com.component.modifycity.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.yl;

public final class QjAddCityModel_Factory implements Factory<QjAddCityModel> {
  private final Provider<yl> repositoryManagerProvider;

  public QjAddCityModel_Factory(Provider<yl> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QjAddCityModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static QjAddCityModel_Factory create(
      Provider<yl> repositoryManagerProvider) {
    return new QjAddCityModel_Factory(repositoryManagerProvider);
  }

  public static QjAddCityModel newInstance(yl repositoryManager) {
    return new QjAddCityModel(repositoryManager);
  }
}
