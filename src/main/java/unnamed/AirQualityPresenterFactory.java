/*
 * Supplies QjAirQualityFragmentPresenter objects for Dagger: each get() call builds a new
 * presenter from the first two providers through its constructor, then hands the other four
 * providers' values to AirQualityPresenterInjector. Construction comes first so the injected
 * members are set on a fully built object. The static create and newInstance methods let generated
 * components build the factory, or a bare presenter without member injection.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.airquality.mvp.presenter.QjAirQualityFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class AirQualityPresenterFactory 
    implements Factory<QjAirQualityFragmentPresenter> {
  /**
   * The provider types do not follow the field names: this one yields the presenter's first
   * constructor argument and modelProvider the second, read in that order by get().
   */
  public final Provider<WeatherGroupService> viewProvider;
  public final Provider<AirQualityView> modelProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader3> dataManagerProvider;
  public final Provider<AppActivityManager> navigatorProvider;

  public AirQualityPresenterFactory(
      Provider<WeatherGroupService> viewProvider,
      Provider<AirQualityView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<AppActivityManager> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public QjAirQualityFragmentPresenter get() {
    QjAirQualityFragmentPresenter instance =
        newInstance(viewProvider.get(), modelProvider.get());
    // The four injections follow construction, and each provider is queried once per get(), so the
    // providers' own scoping decides whether presenters share these objects.
    AirQualityPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AirQualityPresenterInjector.injectApplication(instance, applicationProvider.get());
    AirQualityPresenterInjector.injectImageLoader(instance, dataManagerProvider.get());
    AirQualityPresenterInjector.injectAppManager(instance, navigatorProvider.get());
    return instance;
  }

  public static AirQualityPresenterFactory create(
      Provider<WeatherGroupService> viewProvider,
      Provider<AirQualityView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<AppActivityManager> navigatorProvider) {
    return new AirQualityPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, dataManagerProvider, navigatorProvider);
  }

  public static QjAirQualityFragmentPresenter newInstance(
      WeatherGroupService view, AirQualityView model) {
    return new QjAirQualityFragmentPresenter(view, model);
  }
}
