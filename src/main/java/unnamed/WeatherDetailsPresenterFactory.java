/*
 * A Dagger Factory that assembles a QjWeatherdetailsPresenter on demand. get builds the presenter
 * from the model and repository providers. It then injects the error handler, Application, image
 * loader and app manager, in that order, through WeatherDetailsPresenterInjector. Every get call
 * asks each provider again and returns a new presenter, so any scoping comes from the providers or
 * the component rather than from this class.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter.QjWeatherdetailsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 天气详情的presenter工厂类
 */
public final class WeatherDetailsPresenterFactory implements Factory<QjWeatherdetailsPresenter> {
    public final Provider<? extends HourlyForecastService> modelProvider;

    public final Provider<HourlyWeatherView> repositoryProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader3> appManagerProvider;

    public final Provider<AppActivityManager>schedulerProvider;


    public WeatherDetailsPresenterFactory(Provider<? extends HourlyForecastService> modelProvider, Provider<HourlyWeatherView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider, Provider<AppActivityManager> schedulerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * A static creation entry point that matches the constructor; it stores the providers without
     * calling them.
     */
    public static WeatherDetailsPresenterFactory create(Provider<? extends HourlyForecastService> modelProvider, Provider<HourlyWeatherView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider, Provider<AppActivityManager> schedulerProvider) {
        return new WeatherDetailsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, schedulerProvider);
    }

    /**
     * Builds the presenter from already resolved constructor arguments, without member injection;
     * get uses it before injecting fields.
     */
    public static QjWeatherdetailsPresenter newInstance(HourlyForecastService model, HourlyWeatherView repositoryManager) {
        return new QjWeatherdetailsPresenter(model, repositoryManager);
    }

    @Override
    public QjWeatherdetailsPresenter get() {
        // Constructor arguments are resolved first, because member injection can start only once
        // the instance exists.
        QjWeatherdetailsPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        WeatherDetailsPresenterInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        WeatherDetailsPresenterInjector.injectMApplication(instance, applicationProvider.get());
        // appManagerProvider fills the image loader slot, and schedulerProvider fills the app
        // manager slot on the next line.
        WeatherDetailsPresenterInjector.injectMImageLoader(instance, appManagerProvider.get());
        WeatherDetailsPresenterInjector.injectMAppManager(instance, schedulerProvider.get());
        return instance;
    }
}
