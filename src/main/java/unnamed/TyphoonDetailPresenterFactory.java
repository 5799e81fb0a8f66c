/*
 * Dagger factory that builds a QjTyphoonDetailPresenter. get pulls the TyphoonService and
 * WeatherNewsView from their providers for the constructor, then sets the error handler,
 * application, image loader and app manager through TyphoonDetailPresenterMembersInjector.
 * Providers are held rather than values, so each get call reads them afresh and builds a new
 * presenter.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailPresenterFactory implements Factory<QjTyphoonDetailPresenter> {
  public final Provider<TyphoonService> modelProvider;

  public final Provider<WeatherNewsView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader3> imageLoaderProvider;

  public final Provider<AppActivityManager> appManagerProvider;

  public TyphoonDetailPresenterFactory(Provider<TyphoonService> modelProvider,
      Provider<WeatherNewsView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<AppActivityManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public QjTyphoonDetailPresenter get() {
    // Construction comes first because the member injectors write fields on an existing instance;
    // the order of the four injections does not matter, since each writes a separate field.
    QjTyphoonDetailPresenter instance = newPresenter(modelProvider.get(), repositoryProvider.get());
    TyphoonDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TyphoonDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TyphoonDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TyphoonDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get.
   */
  public static TyphoonDetailPresenterFactory create(Provider<TyphoonService> modelProvider,
      Provider<WeatherNewsView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<AppActivityManager> appManagerProvider) {
    return new TyphoonDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor injection only; the member fields stay unset unless the injectors run.
   */
  public static QjTyphoonDetailPresenter newPresenter(TyphoonService model,
      WeatherNewsView repository) {
    return new QjTyphoonDetailPresenter(model, repository);
  }
}
