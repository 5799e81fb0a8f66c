package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.model.QjWeatherDetailModel;

public final class WeatherDetailModelFactory implements lg<QjWeatherDetailModel> {
  public final la0<RepositoryManager> serviceProvider;

  public final la0<Gson> gsonProvider;

  public final la0<Application> applicationProvider;

  public WeatherDetailModelFactory(la0<RepositoryManager> serviceProvider,
      la0<Gson> gsonProvider, la0<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QjWeatherDetailModel get() {
    QjWeatherDetailModel instance = newInstance(serviceProvider.get());
    WeatherDetailModelInjector.injectMGson(instance, gsonProvider.get());
    WeatherDetailModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WeatherDetailModelFactory create(
      la0<RepositoryManager> serviceProvider, la0<Gson> gsonProvider,
      la0<Application> applicationProvider) {
    return new WeatherDetailModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static QjWeatherDetailModel newInstance(RepositoryManager service) {
    return new QjWeatherDetailModel(service);
  }
}
