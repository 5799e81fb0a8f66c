/*
 * Builds and wires the dependencies of the typhoon detail screen. The builder collects an
 * AppComponent and a view, and build checks both and constructs the component. Its initialize
 * creates one provider per dependency: the model and presenter are cached per component instance,
 * while the other providers read a fresh value from AppComponent on every get. inject passes the
 * cached presenter together with the activity to PresenterInjector.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.typhoon.mvp.model.QjTyphoonDetailModel;
import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailComponent2 implements TyphoonDetailComponent {
    public Provider<RepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjTyphoonDetailModel> modelProvider;
    public Provider<WeatherNewsView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appScopeManagerProvider;
    public Provider<QjTyphoonDetailPresenter> presenterProvider;
    public final TyphoonDetailComponent2 component = this;

    /**
     * Every provider is created during construction, so inject can be called as soon as the
     * builder returns.
     */
    public TyphoonDetailComponent2(AppComponent appComponent, WeatherNewsView view) {
        initialize(appComponent, view);
    }

    public static TyphoonDetailComponent.Builder builder() {
        return new BuilderImpl();
    }

    @Override
    public void inject(QjTyphoonDetailActivity activity) {
        injectActivity(activity);
    }

    public final void initialize(AppComponent appComponent, WeatherNewsView view) {
        // Assignment order matters: the model factory takes bound method references such as
        // repositoryManagerProvider::get, which evaluate their receiver at once and would throw
        // NullPointerException if that provider were still null.
        repositoryManagerProvider = new DataRepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes the model a lazily created, cached value: the first get builds it, and
        // every later get on this component returns the same object.
        modelProvider = DoubleCheck.provider(
            TyphoonDetailModelFactory.create(repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
        // The view passed to the builder is wrapped as it is; each get returns that same object.
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderServiceProvider(appComponent);
        appScopeManagerProvider = new AppScopeManagerProvider(appComponent);
        // The presenter is created once, on its first get, from the cached model and the other
        // five providers; later injections on this component receive the same presenter.
        presenterProvider = DoubleCheck.provider(TyphoonDetailPresenterFactory.create(
            (Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appScopeManagerProvider));
    }

    @CanIgnoreReturnValue
    public final QjTyphoonDetailActivity injectActivity(QjTyphoonDetailActivity activity) {
        // The first call here triggers creation of the presenter and model; injecting a second
        // activity with the same component reuses that presenter.
        PresenterInjector.injectPresenter(activity, presenterProvider.get());
        return activity;
    }

    /**
     * Forwards to AppComponent.appManager on every get with no caching; the provider classes below
     * follow the same pattern with other accessors.
     */
    public static final class AppScopeManagerProvider implements Provider<AppActivityManager> {
        public final AppComponent appComponent;

        public AppScopeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            // A null result from AppComponent throws NullPointerException here instead of being
            // passed on.
            return Preconditions.checkNotNullFromComponent(appComponent.appManager());
        }
    }

    public static final class ImageLoaderServiceProvider implements Provider<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderServiceProvider(AppComponent appComponent) {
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

    public static final class DataRepositoryManagerProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public DataRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
        }
    }

    public static final class BuilderImpl implements TyphoonDetailComponent.Builder {
        public WeatherNewsView view;
        public AppComponent appComponent;

        public BuilderImpl() {}

        @Override
        public BuilderImpl appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null AppComponent immediately, before build is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TyphoonDetailComponent build() {
            // Both setters must have been called; a missing one makes build throw
            // IllegalStateException naming the missing type.
            Preconditions.checkBuilderRequirement(view, WeatherNewsView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TyphoonDetailComponent2(appComponent, view);
        }

        @Override
        public BuilderImpl activityModule(WeatherNewsView view) {
            // The view is required too; null throws NullPointerException here rather than in
            // build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
