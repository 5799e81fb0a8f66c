/*
 * Dagger factory for the AQI map model. get() builds a new model from the repository manager
 * supplied by apiServiceProvider. It then sets the model's Gson and Application members through
 * AqiMapModelInjector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.aqimap.mvp.model.QjAqiMapModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AqiMapModelFactory implements Factory<QjAqiMapModel> {
  public final Provider<RepositoryManager> apiServiceProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AqiMapModelFactory(Provider<RepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AqiMapModelFactory create(Provider<RepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AqiMapModelFactory(apiServiceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Sets only the constructor argument. The Gson and Application members stay unset unless the
   * injector calls in get() follow.
   */
  public static QjAqiMapModel newInstance(RepositoryManager repositoryManager) {
    return new QjAqiMapModel(repositoryManager);
  }

  @Override
  public QjAqiMapModel get() {
    QjAqiMapModel instance = newInstance(apiServiceProvider.get());
    AqiMapModelInjector.injectMGson(instance, gsonProvider.get());
    AqiMapModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }
}
