package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeatherDetailPresenterFactory implements Factory<QjWeatherDetailPresenter> {
    public final la0<? extends WeatherApi7> modelProvider;
    public final la0<WeatherHomeView> viewProvider;
    public final la0<RxErrorHandler> errorHandlerProvider;
    public final la0<Application> applicationProvider;
    public final la0<ImageLoader3> imageLoaderProvider;
    public final la0<AppActivityManager> appManagerProvider;

    public WeatherDetailPresenterFactory(la0<? extends WeatherApi7> modelProvider, la0<WeatherHomeView> viewProvider, la0<RxErrorHandler> errorHandlerProvider, la0<Application> applicationProvider, la0<ImageLoader3> imageLoaderProvider, la0<AppActivityManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public QjWeatherDetailPresenter get() {
        QjWeatherDetailPresenter instance = newPresenter(modelProvider.get(), viewProvider.get());
        WeatherDetailPresenterInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        WeatherDetailPresenterInjector.injectMApplication(instance, applicationProvider.get());
        WeatherDetailPresenterInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        WeatherDetailPresenterInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static WeatherDetailPresenterFactory create(la0<? extends WeatherApi7> modelProvider, la0<WeatherHomeView> viewProvider, la0<RxErrorHandler> errorHandlerProvider, la0<Application> applicationProvider, la0<ImageLoader3> imageLoaderProvider, la0<AppActivityManager> appManagerProvider) {
        return new WeatherDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static QjWeatherDetailPresenter newPresenter(WeatherApi7 weatherHomeTabModel, WeatherHomeView weatherHomeView) {
        return new QjWeatherDetailPresenter(weatherHomeTabModel, weatherHomeView);
    }
}
