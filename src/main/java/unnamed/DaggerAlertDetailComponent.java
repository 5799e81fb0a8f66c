/*
 * Wires the alert-warning detail screen in the manner of a Dagger component: it builds a
 * QjAlertWarnDetailPresenter from objects exposed by an AppComponent plus the screen's
 * WarnWeatherView, and injects it into QjAlertWarnDetailActivity. Builder collects both inputs and
 * build fails if either is missing; the constructor runs initialize once to assemble the
 * providers, and inject pulls the presenter from them. The model and presenter providers are
 * wrapped in DoubleCheck, so each is created once per component, while the app-level adapters ask
 * AppComponent again on each get.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;
import com.pelnovo.weather.business.alertDetail.mvp.presenter.QjAlertWarnDetailPresenter;
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAlertDetailComponent implements AlertDetailComponent {
    public final DaggerAlertDetailComponent component = this;

    /**
     * App-level adapters that read from AppComponent when get is called; all provider fields are
     * null until initialize runs in the constructor.
     */
    public Provider<RepositoryManager> appConfigProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    /**
     * Scoped by DoubleCheck, so this component's presenter and any other request share one model
     * instance.
     */
    public Provider<QjAlertWarnDetailModel> alertModelProvider;

    /**
     * Wraps the view given to the builder; InstanceFactory hands back that same object on every
     * get.
     */
    public Provider<WarnWeatherView> moduleInstance;

    public Provider<RxErrorHandler> errorHandlerProvider;

    public Provider<ImageLoader3> imageLoaderProvider;

    public Provider<AppActivityManager> dataServiceProvider;

    /**
     * Scoped as well, so repeated inject calls on one component receive the same presenter.
     */
    public Provider<QjAlertWarnDetailPresenter> presenterProvider;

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

    /**
     * Each provider is assigned before it is passed on: the model needs the three app providers,
     * and the presenter needs the model and the rest. Only provider objects are made here; the
     * model and presenter are built on the first get.
     */
    public final void initialize(final AppComponent appComponentParam,
                                 final WarnWeatherView moduleParam) {
        this.appConfigProvider = new AppConfigProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        Provider<QjAlertWarnDetailModel> alertModelParam = QjAlertWarnDetailModelFactory.create(appConfigProvider, gsonProvider, applicationProvider);
        this.alertModelProvider = DoubleCheck.provider(alertModelParam);

        this.moduleInstance = InstanceFactory.create(moduleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.dataServiceProvider = new DataServiceProvider(appComponentParam);
        // The method references are bound to the provider objects assigned above, so each actual
        // get is deferred until the presenter is first requested.
        this.presenterProvider = DoubleCheck.provider(AlertWarnDetailPresenterFactory.create(alertModelProvider::get, moduleInstance::get, errorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, dataServiceProvider::get));
    }

    @CanIgnoreReturnValue
    public final QjAlertWarnDetailActivity injectActivity(QjAlertWarnDetailActivity warnDetailActivity) {
        // The first call creates the presenter, and through it the model, via DoubleCheck; later
        // calls reuse both.
        PresenterInjector.injectPresenter(warnDetailActivity, presenterProvider.get());
        return warnDetailActivity;
    }

    /**
     * This and the adapters below each forward get to one AppComponent accessor, and
     * checkNotNullFromComponent throws if that accessor returns null.
     */
    public static final class AppConfigProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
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

    public static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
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

    public static final class DataServiceProvider implements Provider<AppActivityManager> {
        public final AppComponent appComponent;

        public DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appManager());
        }
    }

    /**
     * Both setters reject null at once; build then checks that neither setter was skipped.
     */
    public static final class Builder implements AlertDetailComponent.Builder {
        public WarnWeatherView module;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(WarnWeatherView view) {
            this.module = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AlertDetailComponent build() {
            // The view is checked before the app component, so when both are missing the error
            // names WarnWeatherView.
            Preconditions.checkBuilderRequirement(module, WarnWeatherView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAlertDetailComponent(appComponent, module);
        }
    }
}
