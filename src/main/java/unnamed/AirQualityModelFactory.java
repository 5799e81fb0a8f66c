/*
 * Builds a fully wired air-quality fragment model for Dagger. get() first constructs the model
 * from the repository provider, then sets its Gson and Application fields through the members
 * injector, and returns it. Each get() call pulls new values from all three providers, so whether
 * they are shared is decided by whatever supplies them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.airquality.mvp.model.QjAirQutalityFragmentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirQualityModelFactory implements Factory<QjAirQutalityFragmentModel> {
    public final Provider<RepositoryManager> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public AirQualityModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AirQualityModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
        return new AirQualityModelFactory(serviceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only runs the constructor, so the returned model's Gson and Application fields are not yet
     * set.
     */
    public static QjAirQutalityFragmentModel newInstance(RepositoryManager repositoryManager) {
        return new QjAirQutalityFragmentModel(repositoryManager);
    }

    @Override
    public QjAirQutalityFragmentModel get() {
        // Construction has to come first because both injector calls below write into the instance
        // created here.
        QjAirQutalityFragmentModel instance = newInstance(serviceProvider.get());
        AirQualityModelMembersInjector.injectMGson(instance, gsonProvider.get());
        AirQualityModelMembersInjector.injectMApplication(instance, applicationProvider.get());
        return instance;
    }
}
