/*
 * Wires QjStepFindFragment to its presenter. The Builder collects the fragment's view and an
 * AppComponent, build checks both, and the constructor runs initialize. initialize turns each
 * AppComponent accessor into a Provider and wraps the model and presenter factories in
 * DoubleCheck. On inject, the presenter provider builds the presenter from the model and the view,
 * then fills its error handler, app manager, image loader and application fields. The model and
 * presenter are created at most once per component, so every fragment injected by the same
 * component gets the same presenter.
 */
package com.component.modifycity.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.component.modifycity.mvp.contract.QjStepFindContract;
import com.component.modifycity.mvp.model.QjStepFindModel;
import com.component.modifycity.mvp.presenter.QjStepFindPresenter;
import com.component.modifycity.mvp.model.QjStepFindModel_Factory;
import com.component.modifycity.mvp.model.QjStepFindModel_MembersInjector;
import com.component.modifycity.mvp.ui.fragment.QjStepFindFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.AppComponent;
import unnamed.IRepositoryManager;
import unnamed.ImageLoader3;

public final class DaggerQjStepFindComponent implements QjStepFindComponent {
    /**
     * Providers for shared objects ask the AppComponent on every get; only modelProvider and
     * presenterProvider keep their first result.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjStepFindModel> modelProvider;
    public Provider<QjStepFindContract.View> viewProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appManagerProvider;
    public Provider<QjStepFindPresenter> presenterProvider;

    /**
     * Does no null checks of its own; build is the path that rejects a missing view or
     * AppComponent before this runs.
     */
    public DaggerQjStepFindComponent(final AppComponent appComponent, final QjStepFindContract.View view) {
        this.initialize(appComponent, view);
    }

    /**
     * The new builder has neither the view nor the AppComponent set, and build fails until both
     * are given.
     */
    public static QjStepFindComponent.Builder builder() {
        return new DaggerQjStepFindComponent.Builder();
    }

    @Override
    public void inject(QjStepFindFragment target) {
        // Delegates to injectQjStepFindFragment and discards the fragment it returns.
        this.injectQjStepFindFragment(target);
    }

    /**
     * The order of assignments here is not critical. The model and presenter factories read the
     * other fields only on their first get, which happens at inject, after every field is set.
     */
    public final void initialize(final AppComponent appComponent, final QjStepFindContract.View view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck calls provideModel on the first get and returns that same model afterwards,
        // so the presenter factory always receives one shared model.
        this.modelProvider = DoubleCheck.provider(this::provideModel);
        // Wraps the view passed to the builder, so every get returns that exact object.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Also cached: a second inject, even on a new fragment, receives the presenter built on
        // the first call.
        this.presenterProvider = DoubleCheck.provider(this::providePresenter);
    }

    private QjStepFindModel provideModel() {
        // Builds the model from the repository manager, then sets the Gson and Application members
        // that the constructor does not take.
        QjStepFindModel model = QjStepFindModel_Factory.newInstance(repositoryManagerProvider.get());
        QjStepFindModel_MembersInjector.injectMGson(model, gsonProvider.get());
        QjStepFindModel_MembersInjector.injectMApplication(model, applicationProvider.get());
        return model;
    }

    private QjStepFindPresenter providePresenter() {
        // The constructor takes only the model and the view; the other four dependencies are
        // assigned as fields afterwards, so they are still unset while the constructor runs.
        QjStepFindPresenter presenter = new QjStepFindPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mImageLoader = imageLoaderProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

    @CanIgnoreReturnValue
    public final QjStepFindFragment injectQjStepFindFragment(QjStepFindFragment instance) {
        // This get is what triggers the first creation of both the model and the presenter.
        instance.mPresenter = this.presenterProvider.get();
        return instance;
    }

    /**
     * The setters reject null at once. build then checks that neither setter was skipped, testing
     * the view first, so a builder missing both reports the view.
     */
    public static final class Builder implements QjStepFindComponent.Builder {
        public QjStepFindContract.View view;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public DaggerQjStepFindComponent.Builder view(QjStepFindContract.View view) {
            if (view == null) {
                throw new NullPointerException();
            }
            this.view = view;
            return this;
        }

        @Override
        public DaggerQjStepFindComponent.Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public QjStepFindComponent build() {
            if (this.view == null) {
                throw new IllegalStateException(QjStepFindContract.View.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerQjStepFindComponent(this.appComponent, this.view);
        }
    }

    /**
     * Each of these small providers holds the AppComponent and forwards get to one of its
     * accessors without caching, passing through whatever it returns on every call.
     */
    public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent component;

        public RepositoryManagerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return this.component.repositoryManager();
        }
    }

    public static final class GsonProvider implements Provider<Gson> {
        public final AppComponent component;

        public GsonProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return this.component.gson();
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent component;

        public ApplicationProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return this.component.application();
        }
    }

    public static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent component;

        public ErrorHandlerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return this.component.rxErrorHandler();
        }
    }

    public static final class ImageLoaderProvider implements Provider<ImageLoader3> {
        public final AppComponent component;

        public ImageLoaderProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader3 get() {
            return this.component.imageLoader();
        }
    }

    public static final class AppManagerProvider implements Provider<AppActivityManager> {
        public final AppComponent component;

        public AppManagerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public AppActivityManager get() {
            return this.component.appManager();
        }
    }
}
