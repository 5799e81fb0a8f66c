/*
 * Dagger factory for QjAlertWarnDetailModel. get builds the model with a RepositoryManager through
 * its constructor, then injects Gson and the Application as members. Each call produces a new
 * model and takes fresh values from all three providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QjAlertWarnDetailModelFactory implements Factory<QjAlertWarnDetailModel> {
    public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<RepositoryManager> weatherProvider;

  public QjAlertWarnDetailModelFactory(Provider<RepositoryManager> weatherProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.weatherProvider = weatherProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
  }

  /**
   * The arguments go in the same order as the constructor (repository, Gson, application), and
   * generated callers depend on that order.
   */
  public static QjAlertWarnDetailModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,Provider<Application> app) {
    return new QjAlertWarnDetailModelFactory(repositoryManagerProvider, gsonProvider,app);
  }

  /**
   * Does only the constructor step; the Gson and Application fields stay unset until get injects
   * them.
   */
  public static QjAlertWarnDetailModel newInstance(RepositoryManager repositoryManager) {
    return new QjAlertWarnDetailModel(repositoryManager);
  }

  @Override
  public QjAlertWarnDetailModel get() {
    QjAlertWarnDetailModel instance = newInstance(weatherProvider.get());
    // Member injection runs after construction, so the model's constructor cannot use the Gson or
    // the Application.
    AlertWarnDetailModelInjector.injectMGson(instance, gsonProvider.get());
    AlertWarnDetailModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }
}
