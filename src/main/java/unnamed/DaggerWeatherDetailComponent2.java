package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.model.QjWeatherDetailModel;
import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;
import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 15日天气详情页的依赖注入组件实现
 */
public final class DaggerWeatherDetailComponent2 implements WeatherDetailComponent2 {
    public la0<RepositoryManager> dataRepositoryProvider;
    public la0<Gson> gsonProvider;
    public la0<Application> applicationProvider;
    public la0<QjWeatherDetailModel> weatherDetailModelProvider;
    public la0<WeatherHomeView> viewProvider;
    public la0<RxErrorHandler> rxErrorHandlerProvider;
    public la0<ImageLoader3> imageLoaderProvider;
    public la0<AppActivityManager> appActivityManagerProvider;
    public la0<QjWeatherDetailPresenter> presenterProvider;
    public final DaggerWeatherDetailComponent2 component = this;

    public static WeatherDetailComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QjWeather15DetailFragment fragment) {
        injectQjWeather15DetailFragment(fragment);
    }

    public final void initialize(AppComponent appComponent, WeatherHomeView view) {
        dataRepositoryProvider = new DataRepositoryProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        weatherDetailModelProvider = yd.b(WeatherDetailModelFactory.create(dataRepositoryProvider, gsonProvider,
                applicationProvider));
        viewProvider = gn.a(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appActivityManagerProvider = new AppActivityManagerProvider(appComponent);
        presenterProvider = yd.b(WeatherDetailPresenterFactory.create(weatherDetailModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appActivityManagerProvider));
    }

    @CanIgnoreReturnValue
    public final QjWeather15DetailFragment injectQjWeather15DetailFragment(QjWeather15DetailFragment fragment) {
        FragmentInjector.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    public DaggerWeatherDetailComponent2(AppComponent appComponent, WeatherHomeView view) {
        initialize(appComponent, view);
    }

    public static final class AppActivityManagerProvider implements la0<AppActivityManager> {
        public final AppComponent appComponent;

        public AppActivityManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            return x90.d(appComponent.appManager());
        }
    }

    public static final class ImageLoaderProvider implements la0<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader3 get() {
            return x90.d(appComponent.imageLoader());
        }
    }

    public static final class RxErrorHandlerProvider implements la0<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return x90.d(appComponent.rxErrorHandler());
        }
    }

    public static final class ApplicationProvider implements la0<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return x90.d(appComponent.application());
        }
    }

    public static final class GsonProvider implements la0<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return x90.d(appComponent.gson());
        }
    }

    public static final class DataRepositoryProvider implements la0<RepositoryManager> {
        public final AppComponent appComponent;

        public DataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return x90.d(appComponent.repositoryManager());
        }
    }

    public static final class Builder implements WeatherDetailComponent2.Builder {
        public WeatherHomeView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = x90.b(appComponent);
            return this;
        }

        @Override
        public WeatherDetailComponent2 build() {
            x90.a(view, WeatherHomeView.class);
            x90.a(appComponent, AppComponent.class);
            return new DaggerWeatherDetailComponent2(appComponent, view);
        }

        @Override
        public Builder fragmentModule(WeatherHomeView view) {
            this.view = x90.b(view);
            return this;
        }
    }
}
