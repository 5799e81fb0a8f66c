/*
 * The class implements MainComponent, and its Builder implements MainComponent.Builder, so
 * builder() and build() return the interface types. The Builder rejects null at once and checks
 * both inputs before build() makes the component. Each inject then creates a new model with gson
 * and application, builds the presenter from the module's provideModel result and provideView,
 * sets its framework fields and hands it to the page.
 */
package unnamed;

import com.module.fortyfivedays.mvp.model.QjMainModel;
import com.module.fortyfivedays.mvp.presenter.QjMainPresenter;
import com.module.fortyfivedays.mvp.ui.activity.QjFortyFiveDaysActivity;

import dagger.internal.Preconditions;

/**
 * Builds the 45-day page's presenter from the app component: the model on the app's repository, the view from the
 * page's module ({@link MainPresenter}), and the app's error handler, activity manager and image loader.
 */
public final class DaggerMainComponent implements MainComponent {

    private final AppComponent appComponent;

    private final MainPresenter module;

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private DaggerMainComponent(AppComponent appComponent, MainPresenter module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static MainComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QjFortyFiveDaysActivity activity) {
        QjMainModel model = new QjMainModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        // The presenter receives the model as returned by provideModel, which is handed the
        // freshly built model.
        QjMainPresenter presenter = new QjMainPresenter(module.provideModel(model), module.provideView());
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mApplication = appComponent.application();
        presenter.mImageLoader = appComponent.imageLoader();
        PresenterInjector.injectPresenter(activity, presenter);
    }

    public static final class Builder implements MainComponent.Builder {
        private AppComponent appComponent;

        private MainPresenter module;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder mainPresenter(MainPresenter module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MainComponent build() {
            // The module is checked first, so with neither set the exception names MainPresenter.
            Preconditions.checkBuilderRequirement(module, MainPresenter.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainComponent(appComponent, module);
        }
    }
}
