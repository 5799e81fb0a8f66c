/*
 * A Builder collects the app component and the page module and rejects null at once. Its build()
 * checks that both were set before creating the component. Each inject call then makes a fresh
 * model with gson and application, builds the presenter from the module's adapted model and view,
 * sets its framework fields and passes it to the page.
 */
package unnamed;

import com.module.fishing.mvp.ui.activity.QjAnglingSiteActivity;
import com.module.fortyfivedays.mvp.model.QjAnglingSiteModel;
import com.module.fortyfivedays.mvp.presenter.QjAnglingSitePresenter;

import dagger.internal.Preconditions;

/**
 * Builds the angling-site page's presenter from the app component: the model on the app's repository, the view
 * from the page's module ({@link AnglingSitePresenter}), and the app's error handler, activity manager and image
 * loader.
 */
public final class DaggerAnglingSiteComponent {

    private final AppComponent appComponent;

    private final AnglingSitePresenter module;

    /**
     * The constructor is private, so components come only from Builder.build(), after its checks.
     */
    private DaggerAnglingSiteComponent(AppComponent appComponent, AnglingSitePresenter module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * There is no caching: a second call hands the page a second presenter.
     */
    public void inject(QjAnglingSiteActivity activity) {
        QjAnglingSiteModel model = new QjAnglingSiteModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        QjAnglingSitePresenter presenter = new QjAnglingSitePresenter(module.adapt(model), module.getView());
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mApplication = appComponent.application();
        presenter.mImageLoader = appComponent.imageLoader();
        PresenterInjector.injectPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private AnglingSitePresenter module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder anglingSitePresenter(AnglingSitePresenter module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAnglingSiteComponent build() {
            // The module is checked before the app component, so when neither was set the
            // exception names AnglingSitePresenter.
            Preconditions.checkBuilderRequirement(module, AnglingSitePresenter.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAnglingSiteComponent(appComponent, module);
        }
    }
}
