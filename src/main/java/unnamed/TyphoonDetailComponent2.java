package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.typhoon.mvp.model.QjTyphoonDetailModel;
import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailComponent2 implements TyphoonDetailComponent {
    public InstanceProvider<DataRepositoryManager> repositoryManagerProvider;
    public InstanceProvider<Gson> gsonProvider;
    public InstanceProvider<Application> applicationProvider;
    public InstanceProvider<QjTyphoonDetailModel> modelProvider;
    public InstanceProvider<WeatherNewsView> viewProvider;
    public InstanceProvider<RxErrorHandler> rxErrorHandlerProvider;
    public InstanceProvider<ImageLoader3> imageLoaderProvider;
    public InstanceProvider<AppScopeManager> appScopeManagerProvider;
    public InstanceProvider<QjTyphoonDetailPresenter> presenterProvider;
    public final TyphoonDetailComponent2 component = this;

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
        repositoryManagerProvider = new DataRepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        modelProvider = ProviderCache.cached(
            TyphoonDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = ConstantProviders.of(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderServiceProvider(appComponent);
        appScopeManagerProvider = new AppScopeManagerProvider(appComponent);
        presenterProvider = ProviderCache.cached(TyphoonDetailPresenterFactory.create(
            modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appScopeManagerProvider));
    }

    @CanIgnoreReturnValue
    public final QjTyphoonDetailActivity injectActivity(QjTyphoonDetailActivity activity) {
        PresenterInjector.injectPresenter(activity, presenterProvider.get());
        return activity;
    }

    public static final class AppScopeManagerProvider implements InstanceProvider<AppScopeManager> {
        public final AppComponent appComponent;

        public AppScopeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppScopeManager get() {
            return NullChecks.requireFromComponent(appComponent.appScopeManager());
        }
    }

    public static final class ImageLoaderServiceProvider implements InstanceProvider<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader3 get() {
            return NullChecks.requireFromComponent(appComponent.imageLoader());
        }
    }

    public static final class RxErrorHandlerProvider implements InstanceProvider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return NullChecks.requireFromComponent(appComponent.rxErrorHandler());
        }
    }

    public static final class ApplicationProvider implements InstanceProvider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return NullChecks.requireFromComponent(appComponent.application());
        }
    }

    public static final class GsonProvider implements InstanceProvider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return NullChecks.requireFromComponent(appComponent.gson());
        }
    }

    public static final class DataRepositoryManagerProvider implements InstanceProvider<DataRepositoryManager> {
        public final AppComponent appComponent;

        public DataRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataRepositoryManager get() {
            return NullChecks.requireFromComponent(appComponent.repositoryManager());
        }
    }

    public static final class BuilderImpl implements TyphoonDetailComponent.Builder {
        public WeatherNewsView view;
        public AppComponent appComponent;

        public BuilderImpl() {}

        @Override
        public BuilderImpl appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        @Override
        public TyphoonDetailComponent build() {
            NullChecks.requireBuilderValue(view, WeatherNewsView.class);
            NullChecks.requireBuilderValue(appComponent, AppComponent.class);
            return new TyphoonDetailComponent2(appComponent, view);
        }

        @Override
        public BuilderImpl view(WeatherNewsView view) {
            this.view = NullChecks.requireNonNull(view);
            return this;
        }
    }
}
