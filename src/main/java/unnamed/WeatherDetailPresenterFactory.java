/*
 * A Dagger factory that produces QjWeatherDetailPresenter. get() first builds a presenter through
 * its constructor from the model and view providers. It then sets the error handler, application,
 * image loader and app manager through WeatherDetailPresenterInjector. Each get() call asks every
 * provider again and returns a new presenter, so any sharing depends on how the providers scope
 * their own instances.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeatherDetailPresenterFactory implements Factory<QjWeatherDetailPresenter> {
    /**
     * The wildcard lets a provider of any WeatherApi7 subtype supply the model.
     */
    public final Provider<? extends WeatherApi7> modelProvider;
    public final Provider<WeatherHomeView> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader3> imageLoaderProvider;
    public final Provider<AppActivityManager> appManagerProvider;

    public WeatherDetailPresenterFactory(Provider<? extends WeatherApi7> modelProvider, Provider<WeatherHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> imageLoaderProvider, Provider<AppActivityManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public QjWeatherDetailPresenter get() {
        // Constructor injection must come first because member injection needs an existing
        // instance. The four injector calls then run in a fixed order.
        QjWeatherDetailPresenter instance = newPresenter(modelProvider.get(), viewProvider.get());
        WeatherDetailPresenterInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        WeatherDetailPresenterInjector.injectMApplication(instance, applicationProvider.get());
        WeatherDetailPresenterInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        WeatherDetailPresenterInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor, taking the same providers in the same order.
     */
    public static WeatherDetailPresenterFactory create(Provider<? extends WeatherApi7> modelProvider, Provider<WeatherHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> imageLoaderProvider, Provider<AppActivityManager> appManagerProvider) {
        return new WeatherDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Performs only the constructor step. The four member injections are added by get(), not here.
     */
    public static QjWeatherDetailPresenter newPresenter(WeatherApi7 weatherHomeTabModel, WeatherHomeView weatherHomeView) {
        return new QjWeatherDetailPresenter(weatherHomeTabModel, weatherHomeView);
    }
}
