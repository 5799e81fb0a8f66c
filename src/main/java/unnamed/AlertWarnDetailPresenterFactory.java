/*
 * Dagger factory that builds the alert-warning detail presenter. get() first constructs the
 * presenter through newInstance from the model and view providers. It then pushes the error
 * handler, application, image loader and activity manager into it through
 * QjAlertWarnDetailPresenterInjector. Every call to get() asks each provider again, so whether
 * instances are shared depends on the providers passed to create, not on this class.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.alertDetail.mvp.presenter.QjAlertWarnDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AlertWarnDetailPresenterFactory implements Factory<QjAlertWarnDetailPresenter> {
  public final Provider<WeatherGroupModel> modelProvider;

  public final Provider<WarnWeatherView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Its value goes to injectImageLoader. The value of serviceProvider goes to injectAppManager, so
   * these two field names do not match what they carry.
   */
  public final Provider<ImageLoader3> appManagerProvider;

  public final Provider<AppActivityManager> serviceProvider;

  public AlertWarnDetailPresenterFactory(Provider<WeatherGroupModel> modelProvider,
      Provider<WarnWeatherView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider,
      Provider<AppActivityManager> serviceProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  public static AlertWarnDetailPresenterFactory create(Provider<WeatherGroupModel> modelProvider,
      Provider<WarnWeatherView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider,
      Provider<AppActivityManager> serviceProvider) {
    return new AlertWarnDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, serviceProvider);
  }

  /**
   * Fills only the two constructor arguments. A presenter built with this method alone has none of
   * the four injected members set.
   */
  public static QjAlertWarnDetailPresenter newInstance(WeatherGroupModel model,
      WarnWeatherView view) {
    return new QjAlertWarnDetailPresenter(model, view);
  }

  @Override
  public QjAlertWarnDetailPresenter get() {
    // The constructor has to come first, because the injector calls need an existing instance to
    // write into.
    QjAlertWarnDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    QjAlertWarnDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    QjAlertWarnDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    QjAlertWarnDetailPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    QjAlertWarnDetailPresenterInjector.injectAppManager(instance, serviceProvider.get());
    return instance;
  }
}
