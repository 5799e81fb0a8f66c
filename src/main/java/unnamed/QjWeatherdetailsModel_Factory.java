package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.model.QjWeatherdetailsModel;

public final class QjWeatherdetailsModel_Factory implements lg<QjWeatherdetailsModel> {
  public final la0<RepositoryManager> modelProvider;

  public final la0<Gson> gsonProvider;

  public final la0<Application> applicationProvider;

  public QjWeatherdetailsModel_Factory(la0<RepositoryManager> modelProvider,
      la0<Gson> gsonProvider, la0<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QjWeatherdetailsModel get() {
    QjWeatherdetailsModel instance = newInstance(modelProvider.get());WeatherDetailsModelInjector.injectGson(instance, gsonProvider.get());WeatherDetailsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static QjWeatherdetailsModel_Factory create(la0<RepositoryManager> modelProvider,
      la0<Gson> gsonProvider, la0<Application> applicationProvider) {
    return new QjWeatherdetailsModel_Factory(modelProvider, gsonProvider, applicationProvider);
  }

  public static QjWeatherdetailsModel newInstance(RepositoryManager repositoryManager) {
    return new QjWeatherdetailsModel(repositoryManager);
  }
}
