/*
 * Dagger Factory that builds QjTyphoonDetailModel in two steps. It constructs the model with the
 * repository manager, then fills its Gson and Application fields through
 * TyphoonDetailModel_MembersInjector. All three dependencies are read from Providers at get()
 * time, not when the factory is created.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.typhoon.mvp.model.QjTyphoonDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建 QjTyphoonDetailModel 并注入依赖的工厂类
 */
public final class TyphoonDetailModelFactory implements Factory<QjTyphoonDetailModel> {

    /**
     * Holds the repository-manager provider passed to the constructor, despite its different name.
     */
    public final Provider<RepositoryManager> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public TyphoonDetailModelFactory(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.serviceProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static TyphoonDetailModelFactory create(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new TyphoonDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructor-only step, with no member injection. Callers that use this method alone get a
     * model without Gson and Application.
     */
    public static QjTyphoonDetailModel provideModel(RepositoryManager repositoryManager) {
        return new QjTyphoonDetailModel(repositoryManager);
    }

    @Override
    public QjTyphoonDetailModel get() {
        QjTyphoonDetailModel model = provideModel(serviceProvider.get());
        TyphoonDetailModel_MembersInjector.injectMGson(model, gsonProvider.get());
        TyphoonDetailModel_MembersInjector.injectMApplication(model, applicationProvider.get());
        return model;
    }
}
