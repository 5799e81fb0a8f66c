/*
 * Wires the AQI map screen's presenter into its activity. A Builder collects an AppModule and an
 * AppComponent, and the constructor passes them to initialize. initialize builds providers that
 * pull app-wide objects from AppComponent and wraps the model and presenter providers in
 * DoubleCheck, so each is created once per component. inject hands that presenter to the activity
 * through ActivityInjector. The order inside initialize matters, because the model and presenter
 * factories capture providers that must already be assigned.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.aqimap.mvp.model.QjAqiMapModel;
import com.pelnovo.weather.business.aqimap.mvp.presenter.QjAqiMapPresenter;
import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AqiMapComponent implements ActivityComponent {
    public Provider<RepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjAqiMapModel> qjAqiMapModelProvider;
    public Provider<AppModule> appModuleProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appManagerProvider;
    public Provider<QjAqiMapPresenter> qjAqiMapPresenterProvider;
    public final AqiMapComponent aqiMapComponent = this;

    /**
     * Returns a fresh Builder each time. Both appComponent and setAppModule must be called on it
     * before build.
     */
    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QjAqiMapActivity activity) {
        injectQjAqiMapActivity(activity);
    }

    /**
     * The fields are assigned top to bottom because the model factory needs the first three
     * providers and the presenter factory needs the model provider and the rest. Moving a line
     * below its first use would hand a null provider to a factory.
     */
    public final void initialize(AppComponent appComponent, AppModule appModule) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider memoizes the factory. The ::get reference binds to that one
        // memoized instance, so every call returns the same model for this component.
        qjAqiMapModelProvider = DoubleCheck.provider(AqiMapModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider))::get;
        // InstanceFactory wraps the already-built module so it can be passed where a provider is
        // expected; each get returns that same module.
        appModuleProvider = InstanceFactory.create(appModule)::get;
        // The next three providers do no caching, so each get asks AppComponent again.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // The presenter factory receives the memoized model provider through another ::get
        // reference, so it sees the same cached model.
        qjAqiMapPresenterProvider = DoubleCheck.provider(AqiMapPresenterFactory.create(qjAqiMapModelProvider::get, appModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider))::get;
    }

    @CanIgnoreReturnValue
    public final QjAqiMapActivity injectQjAqiMapActivity(QjAqiMapActivity activity) {
        // The presenter comes from the memoized provider, so injecting several activities through
        // one component gives them all the same presenter.
        ActivityInjector.injectPresenter(activity, qjAqiMapPresenterProvider.get());
        return activity;
    }

    public AqiMapComponent(AppComponent appComponent, AppModule appModule) {
        initialize(appComponent, appModule);
    }

    /**
     * Adapts AppComponent.appManager() to javax.inject.Provider. The other nested provider classes
     * follow the same pattern for their own AppComponent accessor.
     */
    public static final class AppManagerProvider implements Provider<AppActivityManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            // checkNotNullFromComponent throws NullPointerException if AppComponent returns null,
            // so a missing binding fails at the first get instead of later inside the presenter.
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

    public static final class RepositoryManagerProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
        }
    }

    public static final class Builder implements ActivityComponent.Builder {
        public AppModule appModule;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null argument when it is set, while build separately catches
            // a value that was never set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when that
            // value was never supplied, so build fails before any provider is made.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AqiMapComponent(appComponent, appModule);
        }

        @Override
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

}
