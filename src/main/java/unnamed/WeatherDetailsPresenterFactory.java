package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter.QjWeatherdetailsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 天气详情的presenter工厂类
 */
public final class WeatherDetailsPresenterFactory implements Factory<QjWeatherdetailsPresenter> {
    public final Provider<IModel> modelProvider;

    public final Provider<IRepositoryManager> repositoryProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader3> appManagerProvider;

    public final Provider<AppActivityManager>schedulerProvider;


    public WeatherDetailsPresenterFactory(Provider<IModel> modelProvider, Provider<IRepositoryManager> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider, Provider<AppActivityManager> schedulerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static WeatherDetailsPresenterFactory create(Provider<IModel> modelProvider, Provider<IRepositoryManager> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader3> appManagerProvider, Provider<AppActivityManager> schedulerProvider) {
        return new WeatherDetailsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, schedulerProvider);
    }

    public static QjWeatherdetailsPresenter newInstance(IModel model, IRepositoryManager repositoryManager) {
        return new QjWeatherdetailsPresenter(model, repositoryManager);
    }

    @Override
    public QjWeatherdetailsPresenter get() {
        QjWeatherdetailsPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        WeatherDetailsPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        WeatherDetailsPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        WeatherDetailsPresenter_MembersInjector.injectMImageLoader(instance, appManagerProvider.get());
        WeatherDetailsPresenter_MembersInjector.injectMAppManager(instance, schedulerProvider.get());
        return instance;
    }
}
