package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;
import com.pelnovo.weather.business.alertDetail.mvp.presenter.QjAlertWarnDetailPresenter;
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAlertDetailComponent implements AlertDetailComponent {
    public final DaggerAlertDetailComponent component = this;

    public la0<RepositoryManager> appConfigProvider;

    public la0<Gson> gsonProvider;

    public la0<Application> applicationProvider;

    public la0<QjAlertWarnDetailModel> alertModelProvider;

    public la0<WarnWeatherView> moduleInstance;

    public la0<RxErrorHandler> errorHandlerProvider;

    public la0<ImageLoader3> imageLoaderProvider;

    public la0<AppActivityManager> dataServiceProvider;

    public la0<QjAlertWarnDetailPresenter> presenterProvider;

    public DaggerAlertDetailComponent(AppComponent appComponentParam, WarnWeatherView moduleParam) {
        initialize(appComponentParam, moduleParam);
    }

    public static AlertDetailComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QjAlertWarnDetailActivity activity) {
        injectActivity(activity);
    }

    public final void initialize(final AppComponent appComponentParam,
                                 final WarnWeatherView moduleParam) {
        this.appConfigProvider = new AppConfigProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        la0<QjAlertWarnDetailModel> alertModelParam = QjAlertWarnDetailModelFactory.create(appConfigProvider, gsonProvider, applicationProvider);
        this.alertModelProvider = yd.b(alertModelParam);

        this.moduleInstance = gn.a(moduleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.dataServiceProvider = new DataServiceProvider(appComponentParam);
        this.presenterProvider = yd.b(AlertWarnDetailPresenterFactory.create(alertModelProvider::get, moduleInstance::get, errorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, dataServiceProvider::get));
    }

    @CanIgnoreReturnValue
    public final QjAlertWarnDetailActivity injectActivity(QjAlertWarnDetailActivity warnDetailActivity) {
        PresenterInjector.injectPresenter(warnDetailActivity, presenterProvider.get());
        return warnDetailActivity;
    }

    public static final class AppConfigProvider implements la0<RepositoryManager> {
        public final AppComponent appComponent;

        public AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return x90.d(appComponent.repositoryManager());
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

    public static final class ErrorHandlerProvider implements la0<RxErrorHandler> {
        public final AppComponent appComponent;

        public ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return x90.d(appComponent.rxErrorHandler());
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

    public static final class DataServiceProvider implements la0<AppActivityManager> {
        public final AppComponent appComponent;

        public DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            return x90.d(appComponent.appManager());
        }
    }

    public static final class Builder implements AlertDetailComponent.Builder {
        public WarnWeatherView module;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = x90.b(appComponent);
            return this;
        }

        @Override
        public Builder view(WarnWeatherView view) {
            this.module = x90.b(view);
            return this;
        }

        @Override
        public AlertDetailComponent build() {
            x90.a(module, WarnWeatherView.class);
            x90.a(appComponent, AppComponent.class);
            return new DaggerAlertDetailComponent(appComponent, module);
        }
    }
}
