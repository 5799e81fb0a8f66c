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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.AppComponent;
import unnamed.ImageLoader3;
import unnamed.gn;
import unnamed.la0;
import unnamed.yd;
import unnamed.yl;

public final class DaggerQjStepFindComponent implements QjStepFindComponent {
    public la0<yl> repositoryManagerProvider;
    public la0<Gson> gsonProvider;
    public la0<Application> applicationProvider;
    public la0<QjStepFindModel> modelProvider;
    public la0<QjStepFindContract.View> viewProvider;
    public la0<RxErrorHandler> errorHandlerProvider;
    public la0<ImageLoader3> imageLoaderProvider;
    public la0<AppActivityManager> appManagerProvider;
    public la0<QjStepFindPresenter> presenterProvider;

    public DaggerQjStepFindComponent(final AppComponent appComponent, final QjStepFindContract.View view) {
        this.initialize(appComponent, view);
    }

    public static QjStepFindComponent.Builder builder() {
        return new DaggerQjStepFindComponent.Builder();
    }

    @Override
    public void inject(QjStepFindFragment target) {
        this.injectQjStepFindFragment(target);
    }

    public final void initialize(final AppComponent appComponent, final QjStepFindContract.View view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.modelProvider = yd.b(this::provideModel);
        this.viewProvider = gn.a(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.presenterProvider = yd.b(this::providePresenter);
    }

    private QjStepFindModel provideModel() {
        QjStepFindModel model = QjStepFindModel_Factory.newInstance(repositoryManagerProvider.get());
        QjStepFindModel_MembersInjector.injectMGson(model, gsonProvider.get());
        QjStepFindModel_MembersInjector.injectMApplication(model, applicationProvider.get());
        return model;
    }

    private QjStepFindPresenter providePresenter() {
        QjStepFindPresenter presenter = new QjStepFindPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mImageLoader = imageLoaderProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

    @CanIgnoreReturnValue
    public final QjStepFindFragment injectQjStepFindFragment(QjStepFindFragment instance) {
        instance.mPresenter = this.presenterProvider.get();
        return instance;
    }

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

    public static final class RepositoryManagerProvider implements la0<yl> {
        public final AppComponent component;

        public RepositoryManagerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public yl get() {
            return this.component.repositoryManager();
        }
    }

    public static final class GsonProvider implements la0<Gson> {
        public final AppComponent component;

        public GsonProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return this.component.gson();
        }
    }

    public static final class ApplicationProvider implements la0<Application> {
        public final AppComponent component;

        public ApplicationProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return this.component.application();
        }
    }

    public static final class ErrorHandlerProvider implements la0<RxErrorHandler> {
        public final AppComponent component;

        public ErrorHandlerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return this.component.rxErrorHandler();
        }
    }

    public static final class ImageLoaderProvider implements la0<ImageLoader3> {
        public final AppComponent component;

        public ImageLoaderProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader3 get() {
            return this.component.imageLoader();
        }
    }

    public static final class AppManagerProvider implements la0<AppActivityManager> {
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
