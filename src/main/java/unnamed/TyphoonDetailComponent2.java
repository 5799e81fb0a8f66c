package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.typhoon.mvp.model.QjTyphoonDetailModel;
import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailComponent2 implements TyphoonDetailComponent {
    public la0<RepositoryManager> repositoryManagerProvider;
    public la0<Gson> gsonProvider;
    public la0<Application> applicationProvider;
    public la0<QjTyphoonDetailModel> modelProvider;
    public la0<WeatherNewsView> viewProvider;
    public la0<RxErrorHandler> rxErrorHandlerProvider;
    public la0<ImageLoader3> imageLoaderProvider;
    public la0<AppActivityManager> appScopeManagerProvider;
    public la0<QjTyphoonDetailPresenter> presenterProvider;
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
        modelProvider = yd.b(
            TyphoonDetailModelFactory.create(repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
        viewProvider = gn.a(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderServiceProvider(appComponent);
        appScopeManagerProvider = new AppScopeManagerProvider(appComponent);
        presenterProvider = yd.b(TyphoonDetailPresenterFactory.create(
            (la0) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appScopeManagerProvider));
    }

    @CanIgnoreReturnValue
    public final QjTyphoonDetailActivity injectActivity(QjTyphoonDetailActivity activity) {
        PresenterInjector.injectPresenter(activity, presenterProvider.get());
        return activity;
    }

    public static final class AppScopeManagerProvider implements la0<AppActivityManager> {
        public final AppComponent appComponent;

        public AppScopeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            return x90.d(appComponent.appManager());
        }
    }

    public static final class ImageLoaderServiceProvider implements la0<ImageLoader3> {
        public final AppComponent appComponent;

        public ImageLoaderServiceProvider(AppComponent appComponent) {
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

    public static final class DataRepositoryManagerProvider implements la0<RepositoryManager> {
        public final AppComponent appComponent;

        public DataRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return x90.d(appComponent.repositoryManager());
        }
    }

    public static final class BuilderImpl implements TyphoonDetailComponent.Builder {
        public WeatherNewsView view;
        public AppComponent appComponent;

        public BuilderImpl() {}

        @Override
        public BuilderImpl appComponent(AppComponent appComponent) {
            this.appComponent = x90.b(appComponent);
            return this;
        }

        @Override
        public TyphoonDetailComponent build() {
            x90.a(view, WeatherNewsView.class);
            x90.a(appComponent, AppComponent.class);
            return new TyphoonDetailComponent2(appComponent, view);
        }

        @Override
        public BuilderImpl activityModule(WeatherNewsView view) {
            this.view = x90.b(view);
            return this;
        }
    }
}
