/*
 * Dagger component that gives the 15-day weather detail fragment its presenter. The builder
 * collects the app-wide AppComponent and the fragment's view, and build creates the component. The
 * constructor wires the providers: six pull shared objects from the AppComponent, one wraps the
 * view, and the model and presenter providers are built on top of these. inject then fetches the
 * presenter and writes it into the fragment.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.model.QjWeatherDetailModel;
import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;
import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 15日天气详情页的依赖注入组件实现
 */
public final class DaggerWeatherDetailComponent2 implements WeatherDetailComponent2 {
    public Provider<RepositoryManager> dataRepositoryProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjWeatherDetailModel> weatherDetailModelProvider;
    public Provider<WeatherHomeView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appActivityManagerProvider;
    public Provider<QjWeatherDetailPresenter> presenterProvider;
    public final DaggerWeatherDetailComponent2 component = this;

    /**
     * Call appComponent and fragmentModule on the returned builder, then build.
     */
    public static WeatherDetailComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QjWeather15DetailFragment fragment) {
        // Repeated injections on the same component receive the same presenter, because its
        // provider is wrapped in DoubleCheck.
        injectQjWeather15DetailFragment(fragment);
    }

    /**
     * Order matters: each factory's create captures the provider fields as they are at that
     * moment. The repository, Gson and application providers must therefore be assigned before the
     * model provider, and every presenter dependency before the presenter provider, or a null
     * provider would be captured.
     */
    public final void initialize(AppComponent appComponent, WeatherHomeView view) {
        dataRepositoryProvider = new DataRepositoryProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes, so the model is built once per component on the first get and
        // reused after that.
        weatherDetailModelProvider = DoubleCheck.provider(WeatherDetailModelFactory.create(dataRepositoryProvider, gsonProvider,
                applicationProvider));
        // Wrapped as a fixed instance, so every get returns the very view passed to the builder.
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appActivityManagerProvider = new AppActivityManagerProvider(appComponent);
        presenterProvider = DoubleCheck.provider(WeatherDetailPresenterFactory.create(weatherDetailModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appActivityManagerProvider));
    }

    @CanIgnoreReturnValue
    public final QjWeather15DetailFragment injectQjWeather15DetailFragment(QjWeather15DetailFragment fragment) {
        // The first get here creates the model and presenter and pulls the shared objects from the
        // AppComponent.
        FragmentInjector.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    public DaggerWeatherDetailComponent2(AppComponent appComponent, WeatherHomeView view) {
        initialize(appComponent, view);
    }

    public static final class AppActivityManagerProvider implements Provider<AppActivityManager> {
        public final AppComponent appComponent;

        public AppActivityManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            // Each get asks the AppComponent again; checkNotNullFromComponent throws a
            // NullPointerException if it returns null, and the other AppComponent-backed providers
            // below behave the same way.
            return Preconditions.checkNotNullFromComponent(appComponent.appManager());
        }
    }

    public static final class ImageLoaderProvider implements Provider<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader3 get() {
            return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
        }
    }

    public static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(appComponent.application());
        }
    }

    public static final class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNullFromComponent(appComponent.gson());
        }
    }

    public static final class DataRepositoryProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public DataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
        }
    }

    public static final class Builder implements WeatherDetailComponent2.Builder {
        public WeatherHomeView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected immediately rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WeatherDetailComponent2 build() {
            // build throws IllegalStateException if fragmentModule or appComponent was never
            // called, so both builder steps are required.
            Preconditions.checkBuilderRequirement(view, WeatherHomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWeatherDetailComponent2(appComponent, view);
        }

        @Override
        public Builder fragmentModule(WeatherHomeView view) {
            // Stores the view that build requires; null is rejected here.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
