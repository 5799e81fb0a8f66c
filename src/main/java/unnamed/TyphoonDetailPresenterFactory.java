package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailPresenterFactory implements lg<QjTyphoonDetailPresenter> {
  public final la0<TyphoonService> modelProvider;

  public final la0<WeatherNewsView> repositoryProvider;

  public final la0<RxErrorHandler> errorHandlerProvider;

  public final la0<Application> applicationProvider;

  public final la0<ImageLoader3> imageLoaderProvider;

  public final la0<AppActivityManager> appManagerProvider;

  public TyphoonDetailPresenterFactory(la0<TyphoonService> modelProvider,
      la0<WeatherNewsView> repositoryProvider,
      la0<RxErrorHandler> errorHandlerProvider,
      la0<Application> applicationProvider,
      la0<ImageLoader3> imageLoaderProvider,
      la0<AppActivityManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public QjTyphoonDetailPresenter get() {
    QjTyphoonDetailPresenter instance = newPresenter(modelProvider.get(), repositoryProvider.get());
    TyphoonDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TyphoonDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TyphoonDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TyphoonDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static TyphoonDetailPresenterFactory create(la0<TyphoonService> modelProvider,
      la0<WeatherNewsView> repositoryProvider,
      la0<RxErrorHandler> errorHandlerProvider,
      la0<Application> applicationProvider,
      la0<ImageLoader3> imageLoaderProvider,
      la0<AppActivityManager> appManagerProvider) {
    return new TyphoonDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static QjTyphoonDetailPresenter newPresenter(TyphoonService model,
      WeatherNewsView repository) {
    return new QjTyphoonDetailPresenter(model, repository);
  }
}
