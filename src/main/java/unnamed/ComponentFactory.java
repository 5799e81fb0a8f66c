/*
 * Wires the presenters of two pages by hand from an AppComponent. Each inject call creates a new
 * model, fills its gson and application, builds the presenter with framework fields from the app
 * component, and passes it to the page through an injector. The weather-graphic path keeps its
 * inputs on the factory object itself, so appComponent(...) and activity(...) must run before
 * inject. Its build() only checks those inputs and returns the same object. The life-index path
 * splits a builder, which validates its two inputs, from an immutable component that lets the
 * module adapt the model and supply the view.
 */
package unnamed;

import com.module.livinindex.fragment.QjLifeIndexDetailFragment;
import com.module.livinindex.model.QjLifeIndexDetailFragmentModel;
import com.module.livinindex.presenter.QjLifeIndexDetailFragmentPresenter;
import com.module.meteorogram.activity.QjWeatherGraphicActivity;
import com.module.meteorogram.mvp.model.QjWeatherGraphicModel;
import com.module.meteorogram.mvp.presenter.QjWeatherGraphicPresenter;

import dagger.internal.Preconditions;

/**
 * Builds the weather-graphic page's presenter from the app component: the model on the app's repository, the
 * page as its view, and the app's error handler, activity manager and image loader. The living-index detail
 * fragment's component is built by {@link #lifeIndexBuilder()}.
 */
public final class ComponentFactory {

    private AppComponent appComponent;

    private WeatherView view;

    /**
     * Each call returns a new, empty factory rather than a shared instance, so inputs set on one
     * chain never reach another.
     */
    public static ComponentFactory getInstance() {
        return new ComponentFactory();
    }

    public ComponentFactory appComponent(AppComponent appComponent) {
        // Dagger's checkNotNull throws NullPointerException at once for null, so a missing value
        // fails here instead of inside inject.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public ComponentFactory activity(WeatherView view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    /**
     * Throws IllegalStateException naming the unset type if either input is missing, checking
     * appComponent first; on success it returns this same factory, which is then the object to
     * inject with.
     */
    public ComponentFactory build() {
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Preconditions.checkBuilderRequirement(view, WeatherView.class);
        return this;
    }

    /**
     * Nothing is cached: calling inject twice builds a second model and presenter and hands them
     * over.
     */
    public void inject(QjWeatherGraphicActivity activity) {
        QjWeatherGraphicModel model = new QjWeatherGraphicModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        QjWeatherGraphicPresenter presenter = new QjWeatherGraphicPresenter(model, view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mApplication = appComponent.application();
        PresenterInjector.injectPresenter(activity, presenter);
    }

    public static LifeIndexBuilder lifeIndexBuilder() {
        return new LifeIndexBuilder();
    }

    public static final class LifeIndexBuilder {
        private AppComponent appComponent;

        private LifeIndexPresenter module;

        public LifeIndexBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LifeIndexBuilder presenter(LifeIndexPresenter module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public LifeIndexComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(module, LifeIndexPresenter.class);
            return new LifeIndexComponent(appComponent, module);
        }
    }

    public static final class LifeIndexComponent {
        private final AppComponent appComponent;

        private final LifeIndexPresenter module;

        /**
         * Stores the inputs without checking them again; the null checks happen in
         * LifeIndexBuilder.
         */
        LifeIndexComponent(AppComponent appComponent, LifeIndexPresenter module) {
            this.appComponent = appComponent;
            this.module = module;
        }

        public void inject(QjLifeIndexDetailFragment fragment) {
            QjLifeIndexDetailFragmentModel model = new QjLifeIndexDetailFragmentModel(appComponent.repositoryManager());
            model.mGson = appComponent.gson();
            model.mApplication = appComponent.application();
            QjLifeIndexDetailFragmentPresenter presenter =
                    new QjLifeIndexDetailFragmentPresenter(module.adaptModel(model), module.provideView());
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            presenter.mApplication = appComponent.application();
            presenter.mImageLoader = appComponent.imageLoader();
            presenter.mAppManager = appComponent.appManager();
            FragmentInjector.injectPresenter(fragment, presenter);
        }
    }
}
