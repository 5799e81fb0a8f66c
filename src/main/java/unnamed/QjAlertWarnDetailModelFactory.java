package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;

public final class QjAlertWarnDetailModelFactory implements InstanceFactory<QjAlertWarnDetailModel> {
    public final InstanceProvider<Gson> gsonProvider;
  public final InstanceProvider<Application> applicationProvider;
  public final InstanceProvider<AppRepositoryManager> weatherProvider;

  public QjAlertWarnDetailModelFactory(InstanceProvider<AppRepositoryManager> weatherProvider, InstanceProvider<Gson> gsonProvider, InstanceProvider<Application> applicationProvider) {
        this.weatherProvider = weatherProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
  }

  public static QjAlertWarnDetailModelFactory create(InstanceProvider<AppRepositoryManager> repositoryManagerProvider,
      InstanceProvider<Gson> gsonProvider,InstanceProvider<Application> app) {
    return new QjAlertWarnDetailModelFactory(repositoryManagerProvider, gsonProvider,app);
  }

  public static QjAlertWarnDetailModel newInstance(AppRepositoryManager repositoryManager) {
    return new QjAlertWarnDetailModel(repositoryManager);
  }

  @Override
  public QjAlertWarnDetailModel get() {
    QjAlertWarnDetailModel instance = newInstance(weatherProvider.get());
    AlertWarnDetailModelInjector.injectMGson(instance, gsonProvider.get());
    AlertWarnDetailModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }
}
