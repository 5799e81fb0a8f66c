package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;

public final class QjAlertWarnDetailModelFactory implements lg<QjAlertWarnDetailModel> {
    public final la0<Gson> gsonProvider;
  public final la0<Application> applicationProvider;
  public final la0<RepositoryManager> weatherProvider;

  public QjAlertWarnDetailModelFactory(la0<RepositoryManager> weatherProvider, la0<Gson> gsonProvider, la0<Application> applicationProvider) {
        this.weatherProvider = weatherProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
  }

  public static QjAlertWarnDetailModelFactory create(la0<RepositoryManager> repositoryManagerProvider,
      la0<Gson> gsonProvider,la0<Application> app) {
    return new QjAlertWarnDetailModelFactory(repositoryManagerProvider, gsonProvider,app);
  }

  public static QjAlertWarnDetailModel newInstance(RepositoryManager repositoryManager) {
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
