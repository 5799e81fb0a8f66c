/*
 * Wires the weather details screen's dependencies with Dagger's runtime classes. A Builder
 * collects an AppComponent and the HourlyWeatherView module, and build() creates the component,
 * whose initialize() links a graph of Providers. Small nested providers fetch shared objects from
 * the AppComponent: repository manager, Gson, application, error handler, image loader and
 * activity manager. The model and presenter providers are wrapped in DoubleCheck, so each
 * component creates at most one of each. inject() hands that presenter to the fragment through
 * FragmentInjector.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.model.QjWeatherdetailsModel;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter.QjWeatherdetailsPresenter;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment.QjWeatherDetailsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWeatherDetailsComponent implements WeatherDetailComponent {
    public Provider<Application> applicationProvider;
    public Provider<AppActivityManager> d2Provider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public final DaggerWeatherDetailsComponent self = this;
    public Provider<Gson> gsonProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<QjWeatherdetailsModel> modelProvider;
    public Provider<HourlyWeatherView> fnProvider;
    public Provider<QjWeatherdetailsPresenter> presenterProvider;
    public Provider<RepositoryManager> settingsProvider;

    /**
     * Both setters reject null at once through checkNotNull; build() then requires that both
     * setters were called.
     */
    public static final class Builder implements WeatherDetailComponent.Builder {
        public AppComponent appComponent;
        public HourlyWeatherView fnModule;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent fnView) {
            this.appComponent = Preconditions.checkNotNull(fnView);
            return this;
        }

        @Override
        public WeatherDetailComponent build() {
            // checkBuilderRequirement throws an IllegalStateException that names the missing type
            // if a setter was skipped, so build() never returns a half-wired component.
            Preconditions.checkBuilderRequirement(fnModule, HourlyWeatherView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWeatherDetailsComponent(appComponent, fnModule);
        }

        @Override
        public Builder setModule(HourlyWeatherView fnView) {
            fnModule = Preconditions.checkNotNull(fnView);
            return this;
        }
    }
    /**
     * Each provider below forwards every get() to one AppComponent accessor and stores nothing
     * itself; checkNotNullFromComponent turns a null return into a NullPointerException.
     */
    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(appComponent.application());
        }
    }

    public static final class D2Provider implements Provider<AppActivityManager> {
        public final AppComponent appComponent;

        public D2Provider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public AppActivityManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appManager());
        }
    }

    public static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public ErrorHandlerProvider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
        }
    }

    public static final class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNullFromComponent(appComponent.gson());
        }
    }

    public static final class ImageLoaderProvider implements Provider<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public ImageLoader3 get() {
            return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
        }
    }

    public static final class SettingsProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public SettingsProvider(AppComponent fnView) {
            this.appComponent = fnView;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
        }
    }

    /**
     * Only reachable through Builder.build(), which has already checked both arguments.
     */
    private DaggerWeatherDetailsComponent(AppComponent fnView, HourlyWeatherView fn) {
        initialize(fnView, fn);
    }

    public static WeatherDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the three providers passed to the model factory exist before the model
     * provider, and every input of the presenter factory, the model provider included, exists
     * before the presenter provider is built last.
     */
    public final void initialize(AppComponent fnView, HourlyWeatherView fn) {
        settingsProvider = new SettingsProvider(fnView);
        gsonProvider = new GsonProvider(fnView);
        applicationProvider = new ApplicationProvider(fnView);
        modelProvider = DoubleCheck.provider(QjWeatherdetailsModel_Factory.create(settingsProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps the module object given to the builder, so every get() returns
        // that same instance.
        fnProvider = InstanceFactory.create(fn);
        errorHandlerProvider = new ErrorHandlerProvider(fnView);
        imageLoaderProvider = new ImageLoaderProvider(fnView);
        d2Provider = new D2Provider(fnView);
        // DoubleCheck memoizes: the first get() builds the presenter together with its model, and
        // later calls on this component reuse it.
        presenterProvider = DoubleCheck.provider(WeatherDetailsPresenterFactory.create(modelProvider, fnProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, d2Provider));
    }

    @CanIgnoreReturnValue
    public final QjWeatherDetailsFragment injectPresenter(QjWeatherDetailsFragment qjCityPageFragment) {
        FragmentInjector.injectPresenter(qjCityPageFragment, presenterProvider.get());
        return qjCityPageFragment;
    }

    @Override
    public void inject(QjWeatherDetailsFragment qjCityPageFragment) {
        injectPresenter(qjCityPageFragment);
    }
}
