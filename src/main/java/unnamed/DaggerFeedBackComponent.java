package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.caldara.main.modules.feedback.mvp.model.QjFeedBackModel;
import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;
import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFeedBackComponent implements FeedBackComponent {
    public final DaggerFeedBackComponent self = this;
    public la0<RepositoryManager> configProvider;
    public la0<Gson> gsonProvider;
    public la0<Application> applicationProvider;
    public la0<QjFeedBackModel> feedBackModelProvider;
    public la0<FeedBackModule> moduleProvider;
    public la0<RxErrorHandler> errorHandlerProvider;
    public la0<ImageLoader3> imageLoaderProvider;
    public la0<AppActivityManager> repositoryProvider;
    public la0<QjFeedBackPresenter> presenterProvider;

    public DaggerFeedBackComponent(final AppComponent appComponent,
                                   final FeedBackModule feedBackModule) {
        this.initialize(appComponent, feedBackModule);
    }

    public static FeedBackComponent.Builder builder() {
        return new DaggerFeedBackComponent.Builder();
    }

    @Override
    public void inject(QjFeedBackActivity activity) {
        this.injectFeedBackActivity(activity);
    }

    public final void initialize(final AppComponent appComponent, final FeedBackModule feedBackModule) {
        this.configProvider = (new DaggerFeedBackComponent.ConfigProvider(appComponent));
        this.gsonProvider = (new DaggerFeedBackComponent.GsonProvider(appComponent));
        this.applicationProvider = (new DaggerFeedBackComponent.ApplicationProvider(appComponent));
        this.feedBackModelProvider = yd.b(FeedBackModel_Factory.create(this.configProvider, this.gsonProvider, this.applicationProvider));
        this.moduleProvider = gn.a(feedBackModule);
        this.errorHandlerProvider = new DaggerFeedBackComponent.ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new DaggerFeedBackComponent.ImageLoaderProvider(appComponent);
        this.repositoryProvider = new DaggerFeedBackComponent.RepositoryProvider(appComponent);
        this.presenterProvider = yd.b(QjFeedBackPresenterFactory.create((la0) this.feedBackModelProvider, this.moduleProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.repositoryProvider));
    }

    @CanIgnoreReturnValue
    public final QjFeedBackActivity injectFeedBackActivity(QjFeedBackActivity instance) {
        ActivityInjector.injectPresenter(instance, (QjFeedBackPresenter)this.presenterProvider.get());
        return instance;
    }

    public static final class Builder implements FeedBackComponent.Builder {
        public FeedBackModule feedBackModule;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public DaggerFeedBackComponent.Builder feedBackModule(FeedBackModule feedBackModule) {
            this.feedBackModule = x90.b(feedBackModule);
            return this;
        }

        @Override
        public DaggerFeedBackComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = x90.b(appComponent);
            return this;
        }

        @Override
        public FeedBackComponent build() {
            x90.a(this.feedBackModule, FeedBackModule.class);
            x90.a(this.appComponent, AppComponent.class);
            return new DaggerFeedBackComponent(this.appComponent, this.feedBackModule);
        }
    }

    public static final class RepositoryProvider implements la0<AppActivityManager> {
        public final AppComponent component;

        public RepositoryProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public AppActivityManager get() {
            return x90.d(this.component.appManager());
        }
    }

    public static final class ImageLoaderProvider implements la0<ImageLoader3> {
        public final AppComponent component;

        public ImageLoaderProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader3 get() {
            return x90.d(this.component.imageLoader());
        }
    }

    public static final class ErrorHandlerProvider implements la0<RxErrorHandler> {
        public final AppComponent component;

        public ErrorHandlerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return x90.d(this.component.rxErrorHandler());
        }
    }

    public static final class ApplicationProvider implements la0<Application> {
        public final AppComponent component;

        public ApplicationProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return x90.d(this.component.application());
        }
    }

    public static final class GsonProvider implements la0<Gson> {
        public final AppComponent component;

        public GsonProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return x90.d(this.component.gson());
        }
    }

    public static final class ConfigProvider implements la0<RepositoryManager> {
        public final AppComponent component;

        public ConfigProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            return x90.d(this.component.repositoryManager());
        }
    }
}
