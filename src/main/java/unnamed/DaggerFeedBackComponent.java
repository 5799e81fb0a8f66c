/*
 * Wires the feedback screen with Dagger: each AppComponent accessor is wrapped as a Provider, a
 * model provider and a presenter provider are built on top of those, and the presenter is injected
 * into QjFeedBackActivity. Instances come from Builder, which requires both a FeedBackModule and
 * an AppComponent before build. The constructor calls initialize once. The model and presenter
 * providers are wrapped in DoubleCheck, so each object is created on first use and reused for the
 * life of the component.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.caldara.main.modules.feedback.mvp.model.QjFeedBackModel;
import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;
import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFeedBackComponent implements FeedBackComponent {
    public final DaggerFeedBackComponent self = this;
    public Provider<RepositoryManager> configProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjFeedBackModel> feedBackModelProvider;
    public Provider<FeedBackModule> moduleProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> repositoryProvider;
    public Provider<QjFeedBackPresenter> presenterProvider;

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

    /**
     * Order matters: the config, Gson and application providers must be assigned before
     * FeedBackModel_Factory.create receives them. The model provider must be assigned before the
     * presenter factory. Moving a line up would pass a still-null field into a factory.
     */
    public final void initialize(final AppComponent appComponent, final FeedBackModule feedBackModule) {
        this.configProvider = (new DaggerFeedBackComponent.ConfigProvider(appComponent));
        this.gsonProvider = (new DaggerFeedBackComponent.GsonProvider(appComponent));
        this.applicationProvider = (new DaggerFeedBackComponent.ApplicationProvider(appComponent));
        // DoubleCheck.provider creates the model on the first get and returns that same instance
        // on later gets, guarding creation against concurrent callers.
        this.feedBackModelProvider = DoubleCheck.provider(FeedBackModel_Factory.create(this.configProvider, this.gsonProvider, this.applicationProvider));
        // InstanceFactory returns the exact module object that was given to the builder.
        this.moduleProvider = InstanceFactory.create(feedBackModule);
        // These three adapters are not memoized, so each get calls AppComponent again.
        this.errorHandlerProvider = new DaggerFeedBackComponent.ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new DaggerFeedBackComponent.ImageLoaderProvider(appComponent);
        this.repositoryProvider = new DaggerFeedBackComponent.RepositoryProvider(appComponent);
        // The raw Provider cast drops the model provider's generic type for this call. Because of
        // DoubleCheck, two activities injected by one component receive the same presenter.
        this.presenterProvider = DoubleCheck.provider(QjFeedBackPresenterFactory.create((Provider) this.feedBackModelProvider, this.moduleProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.repositoryProvider));
    }

    @CanIgnoreReturnValue
    public final QjFeedBackActivity injectFeedBackActivity(QjFeedBackActivity instance) {
        ActivityInjector.injectPresenter(instance, (QjFeedBackPresenter)this.presenterProvider.get());
        return instance;
    }

    /**
     * Setters reject null at once through checkNotNull; build then rejects any requirement whose
     * setter was never called.
     */
    public static final class Builder implements FeedBackComponent.Builder {
        public FeedBackModule feedBackModule;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public DaggerFeedBackComponent.Builder feedBackModule(FeedBackModule feedBackModule) {
            this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
            return this;
        }

        @Override
        public DaggerFeedBackComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FeedBackComponent build() {
            // checkBuilderRequirement throws if this field is still null, naming the missing
            // class.
            Preconditions.checkBuilderRequirement(this.feedBackModule, FeedBackModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerFeedBackComponent(this.appComponent, this.feedBackModule);
        }
    }

    /**
     * Supplies the AppActivityManager from appManager() on every get. Like every nested provider
     * here, it stores nothing, and checkNotNullFromComponent fails if the accessor returns null.
     */
    public static final class RepositoryProvider implements Provider<AppActivityManager> {
        public final AppComponent component;

        public RepositoryProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public AppActivityManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.appManager());
        }
    }

    public static final class ImageLoaderProvider implements Provider<ImageLoader3> {
        public final AppComponent component;

        public ImageLoaderProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader3 get() {
            return Preconditions.checkNotNullFromComponent(this.component.imageLoader());
        }
    }

    public static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent component;

        public ErrorHandlerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(this.component.rxErrorHandler());
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent component;

        public ApplicationProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(this.component.application());
        }
    }

    public static final class GsonProvider implements Provider<Gson> {
        public final AppComponent component;

        public GsonProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNullFromComponent(this.component.gson());
        }
    }

    /**
     * Despite the name, supplies the RepositoryManager from repositoryManager(); the model factory
     * receives it as its first argument.
     */
    public static final class ConfigProvider implements Provider<RepositoryManager> {
        public final AppComponent component;

        public ConfigProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.repositoryManager());
        }
    }
}
