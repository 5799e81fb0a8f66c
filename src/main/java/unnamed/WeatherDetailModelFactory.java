/*
 * Builds a QjWeatherDetailModel for Dagger: get() constructs it with the RepositoryManager from
 * serviceProvider, then sets its Gson and Application through WeatherDetailModelInjector. Each
 * get() call asks all three providers again and returns a new model; no instance is cached here.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.model.QjWeatherDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDetailModelFactory implements Factory<QjWeatherDetailModel> {
  public final Provider<RepositoryManager> serviceProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public WeatherDetailModelFactory(Provider<RepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QjWeatherDetailModel get() {
    // Constructor injection comes first, since the member injections below need an existing
    // instance to write into.
    QjWeatherDetailModel instance = newInstance(serviceProvider.get());
    WeatherDetailModelInjector.injectMGson(instance, gsonProvider.get());
    WeatherDetailModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WeatherDetailModelFactory create(
      Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WeatherDetailModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static, so the model can be constructed without a factory instance.
   */
  public static QjWeatherDetailModel newInstance(RepositoryManager service) {
    return new QjWeatherDetailModel(service);
  }
}
