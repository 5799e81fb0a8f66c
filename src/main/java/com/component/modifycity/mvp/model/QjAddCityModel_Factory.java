package com.component.modifycity.mvp.model;

import unnamed.la0;
import unnamed.lg;
import unnamed.yl;

public final class QjAddCityModel_Factory implements lg<QjAddCityModel> {
  private final la0<yl> repositoryManagerProvider;

  public QjAddCityModel_Factory(la0<yl> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QjAddCityModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static QjAddCityModel_Factory create(
      la0<yl> repositoryManagerProvider) {
    return new QjAddCityModel_Factory(repositoryManagerProvider);
  }

  public static QjAddCityModel newInstance(yl repositoryManager) {
    return new QjAddCityModel(repositoryManager);
  }
}
