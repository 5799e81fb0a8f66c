/*
 * Wires the add-city screen by building the model and presenter from AppComponent services and the
 * screen's view, then putting the presenter into a QjAddCityActivity. Builder collects the
 * AppComponent and the view and refuses to build if either is absent. The constructor then runs
 * initialize, which creates one provider per dependency. The model and presenter providers are
 * wrapped in DoubleCheck, so each is created on first request and reused for the life of this
 * component, and inject hands out that same presenter.
 */
package com.component.modifycity.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.component.modifycity.mvp.model.QjAddCityModel;
import com.component.modifycity.mvp.presenter.QjAddCityPresenter;
import com.component.modifycity.mvp.model.QjAddCityModel_Factory;
import com.component.modifycity.mvp.presenter.QjAddCityPresenter_Factory;
import com.component.modifycity.mvp.presenter.QjAddCityPresenter_MembersInjector;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.AppComponent;
import unnamed.IRepositoryManager;
import unnamed.ImageLoader3;

public final class DaggerQjAddCityComponent implements QjAddCityComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjAddCityModel> modelProvider;
    public Provider<QjAddCityContract.View> viewProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appManagerProvider;
    public Provider<QjAddCityPresenter> presenterProvider;

    /**
     * Builder.build calls this only after checking that both arguments are non-null. A direct call
     * gets no such check.
     */
    public DaggerQjAddCityComponent(final AppComponent appComponent, final QjAddCityContract.View view) {
        this.initialize(appComponent, view);
    }

    public static QjAddCityComponent.Builder builder() {
        return new DaggerQjAddCityComponent.Builder();
    }

    @Override
    public void inject(QjAddCityActivity target) {
        this.injectQjAddCityActivity(target);
    }

    /**
     * Field order does not matter here. The method references capture this and read the other
     * providers only when get runs, which is after initialize has returned.
     */
    public final void initialize(final AppComponent appComponent, final QjAddCityContract.View view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes the result. The first get runs provideModel, and later calls return
        // that same instance, so the presenter and any other user share one model.
        this.modelProvider = DoubleCheck.provider(this::provideModel);
        // InstanceFactory returns the view passed to the builder on every get.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Example: the first presenterProvider.get runs providePresenter. That calls
        // modelProvider.get and so provideModel, which asks AppComponent for the repository
        // manager. A second get returns the cached presenter without touching AppComponent.
        this.presenterProvider = DoubleCheck.provider(this::providePresenter);
    }

    private QjAddCityModel provideModel() {
        QjAddCityModel model = QjAddCityModel_Factory.newInstance(repositoryManagerProvider.get());
        return model;
    }

    private QjAddCityPresenter providePresenter() {
        // The constructor receives only the model and the view. The fields set below are still
        // unset while it runs, so it must not rely on them.
        QjAddCityPresenter presenter = QjAddCityPresenter_Factory.newInstance(modelProvider.get(), viewProvider.get());
        // Field injection runs after construction in this order: error handler, activity manager,
        // application.
        QjAddCityPresenter_MembersInjector.injectMErrorHandler(presenter, errorHandlerProvider.get());
        QjAddCityPresenter_MembersInjector.injectMAppManager(presenter, appManagerProvider.get());
        QjAddCityPresenter_MembersInjector.injectMApplication(presenter, applicationProvider.get());
        return presenter;
    }

    @CanIgnoreReturnValue
    public final QjAddCityActivity injectQjAddCityActivity(QjAddCityActivity instance) {
        // Every activity injected by the same component gets one shared presenter, because of the
        // DoubleCheck wrapper.
        instance.mPresenter = this.presenterProvider.get();
        return instance;
    }

    public static final class Builder implements QjAddCityComponent.Builder {
        public QjAddCityContract.View view;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public DaggerQjAddCityComponent.Builder view(QjAddCityContract.View view) {
            // A null argument is refused at once with NullPointerException. A builder field is
            // therefore null only while its setter has never been called.
            if (view == null) {
                throw new NullPointerException();
            }
            this.view = view;
            return this;
        }

        @Override
        public DaggerQjAddCityComponent.Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public QjAddCityComponent build() {
            // Throws IllegalStateException naming the type that was never set. view is checked
            // before appComponent.
            if (this.view == null) {
                throw new IllegalStateException(QjAddCityContract.View.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerQjAddCityComponent(this.appComponent, this.view);
        }
    }

    /**
     * Each provider class below forwards every get to the matching AppComponent method without
     * keeping the result. Any reuse is up to AppComponent.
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
