/*
 * Wires the quick-add fragment by building a model and presenter from AppComponent services and
 * the fragment's view, then assigning the presenter to a QjQuickAddFragment. Unlike the add-city
 * component, the model here also receives Gson and the Application by field injection, and the
 * presenter also gets the image loader. Builder must receive both the AppComponent and the view
 * before build. initialize then sets up the providers, and DoubleCheck memoizes the model and the
 * presenter so one instance of each serves the whole component.
 */
package com.component.modifycity.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.component.modifycity.mvp.contract.QjQuickAddContract;
import com.component.modifycity.mvp.model.QjQuickAddModel;
import com.component.modifycity.mvp.presenter.QjQuickAddPresenter;
import com.component.modifycity.mvp.model.QjQuickAddModel_Factory;
import com.component.modifycity.mvp.model.QjQuickAddModel_MembersInjector;
import com.component.modifycity.mvp.presenter.QjQuickAddPresenter_Factory;
import com.component.modifycity.mvp.presenter.QjQuickAddPresenter_MembersInjector;
import com.component.modifycity.mvp.ui.fragment.QjQuickAddFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.AppComponent;
import unnamed.IRepositoryManager;
import unnamed.ImageLoader3;

public final class DaggerQjQuickAddComponent implements QjQuickAddComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<QjQuickAddModel> modelProvider;
    public Provider<QjQuickAddContract.View> viewProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<AppActivityManager> appManagerProvider;
    public Provider<QjQuickAddPresenter> presenterProvider;

    /**
     * Reached from Builder.build once both arguments are known to be non-null.
     */
    public DaggerQjQuickAddComponent(final AppComponent appComponent, final QjQuickAddContract.View view) {
        this.initialize(appComponent, view);
    }

    public static QjQuickAddComponent.Builder builder() {
        return new DaggerQjQuickAddComponent.Builder();
    }

    @Override
    public void inject(QjQuickAddFragment target) {
        this.injectQjQuickAddFragment(target);
    }

    /**
     * Only the model and presenter providers cache their results. Every provider backed by
     * AppComponent asks it again on each get.
     */
    public final void initialize(final AppComponent appComponent, final QjQuickAddContract.View view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The lambda runs provideModel only on the first get, after initialize has filled every
        // field it reads.
        this.modelProvider = DoubleCheck.provider(this::provideModel);
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized like the model: the first get builds the presenter, and later gets return it.
        this.presenterProvider = DoubleCheck.provider(this::providePresenter);
    }

    private QjQuickAddModel provideModel() {
        // The repository manager arrives through the constructor. Gson and the Application are set
        // afterwards, so the model's constructor cannot use them.
        QjQuickAddModel model = QjQuickAddModel_Factory.newInstance(repositoryManagerProvider.get());
        QjQuickAddModel_MembersInjector.injectMGson(model, gsonProvider.get());
        QjQuickAddModel_MembersInjector.injectMApplication(model, applicationProvider.get());
        return model;
    }

    private QjQuickAddPresenter providePresenter() {
        // On the first call, modelProvider.get here creates the model, so building the presenter
        // also builds its model. Both stay cached afterwards.
        QjQuickAddPresenter presenter = QjQuickAddPresenter_Factory.newInstance(modelProvider.get(), viewProvider.get());
        // Four fields follow in this order: error handler, application, image loader, activity
        // manager. All are set before the presenter is returned and cached.
        QjQuickAddPresenter_MembersInjector.injectMErrorHandler(presenter, errorHandlerProvider.get());
        QjQuickAddPresenter_MembersInjector.injectMApplication(presenter, applicationProvider.get());
        QjQuickAddPresenter_MembersInjector.injectMImageLoader(presenter, imageLoaderProvider.get());
        QjQuickAddPresenter_MembersInjector.injectMAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @CanIgnoreReturnValue
    public final QjQuickAddFragment injectQjQuickAddFragment(QjQuickAddFragment instance) {
        // Every fragment injected by this component receives the same presenter instance.
        instance.mPresenter = this.presenterProvider.get();
        return instance;
    }

    public static final class Builder implements QjQuickAddComponent.Builder {
        public QjQuickAddContract.View view;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public DaggerQjQuickAddComponent.Builder view(QjQuickAddContract.View view) {
            // Null is rejected immediately, so build can rely on these setters never storing null.
            if (view == null) {
                throw new NullPointerException();
            }
            this.view = view;
            return this;
        }

        @Override
        public DaggerQjQuickAddComponent.Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public QjQuickAddComponent build() {
            // Throws IllegalStateException for the first unset dependency, checking view before
            // appComponent. The message names that type.
            if (this.view == null) {
                throw new IllegalStateException(QjQuickAddContract.View.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerQjQuickAddComponent(this.appComponent, this.view);
        }
    }

    /**
     * The nested providers hold the AppComponent and call one of its accessors on each get. They
     * add no caching.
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

    /**
     * Read by provideModel to fill the model's Gson field.
     */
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

    /**
     * Shared by model and presenter injection. Each get calls application() again.
     */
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

    /**
     * Supplies the ImageLoader3 that providePresenter injects.
     */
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

    /**
     * Supplies the presenter's activity manager field.
     */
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
