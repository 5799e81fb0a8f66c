/*
 * Builds QjAqiMapPresenter instances as a Dagger Factory. Each get() call takes a model and a
 * repository from their providers and constructs the presenter. It then injects the error handler,
 * application, image loader and activity manager through AqiMapPresenterInjector. Every call asks
 * each provider again, so whether instances are shared depends on those providers.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.aqimap.mvp.presenter.QjAqiMapPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP 规范类，生成 Presenter 的工厂
 */
public final class AqiMapPresenterFactory implements Factory<QjAqiMapPresenter> {
  /**
   * The provider names do not match their types; resourceProvider supplies ImageLoader3 and
   * configProvider supplies AppActivityManager.
   */
  public final Provider<AqiMapModel> modelProvider;
  public final Provider<AppModule> repositoryProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader3> resourceProvider;
  public final Provider<AppActivityManager> configProvider;

  public AqiMapPresenterFactory(
      Provider<AqiMapModel> modelProvider,
      Provider<AppModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> resourceProvider,
      Provider<AppActivityManager> configProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  public static AqiMapPresenterFactory create(
      Provider<AqiMapModel> modelProvider,
      Provider<AppModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> resourceProvider,
      Provider<AppActivityManager> configProvider) {
    return new AqiMapPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        resourceProvider,
        configProvider);
  }

  /**
   * Builds a presenter without member injection; get() adds the four injections afterwards.
   */
  public static QjAqiMapPresenter newInstance(AqiMapModel model, AppModule repository) {
    return new QjAqiMapPresenter(model, repository);
  }

  @Override
  public QjAqiMapPresenter get() {
    QjAqiMapPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    // Injection runs after construction, so these four members are unset inside the presenter's
    // constructor.
    AqiMapPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AqiMapPresenterInjector.injectApplication(instance, applicationProvider.get());
    AqiMapPresenterInjector.injectImageLoader(instance, resourceProvider.get());
    AqiMapPresenterInjector.injectAppManager(instance, configProvider.get());
    return instance;
  }
}
