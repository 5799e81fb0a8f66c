/*
 * Dagger factory that builds QjWeatherdetailsModel: get() constructs it with a RepositoryManager
 * from modelProvider, then injects Gson and Application through WeatherDetailsModelInjector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.model.QjWeatherdetailsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QjWeatherdetailsModel_Factory implements Factory<QjWeatherdetailsModel> {
  public final Provider<RepositoryManager> modelProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public QjWeatherdetailsModel_Factory(Provider<RepositoryManager> modelProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QjWeatherdetailsModel get() {
    // Each get() builds a new model and queries each provider once; construction comes first
    // because the member injections need the instance.
    QjWeatherdetailsModel instance = newInstance(modelProvider.get());WeatherDetailsModelInjector.injectGson(instance, gsonProvider.get());WeatherDetailsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static QjWeatherdetailsModel_Factory create(Provider<RepositoryManager> modelProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new QjWeatherdetailsModel_Factory(modelProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only path with no member injection; callers using it must inject Gson and
   * Application themselves.
   */
  public static QjWeatherdetailsModel newInstance(RepositoryManager repositoryManager) {
    return new QjWeatherdetailsModel(repositoryManager);
  }
}
