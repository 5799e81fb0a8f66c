/*
 * Hand-written Dagger-style component that builds a living-index page's presenter and gives it to
 * the page. Calls go builder(), then appComponent(...), then module(...) or presenter(...), then
 * build(), then the matching inject(...). Each inject creates the page model on the app
 * component's repository manager and sets its Gson and application. It then passes the model and
 * view through the page's module, and fills the presenter's error handler, application, image
 * loader and app manager before injecting it.
 */
package unnamed;

import com.module.livinindex.activity.QjLifeIndexTabActivity;
import com.module.livinindex.activity.QjLifeindexDetailActivity;
import com.module.livinindex.model.QjLifeIndexTabModel;
import com.module.livinindex.model.QjLifeindexDetailModel;
import com.module.livinindex.presenter.QjLifeIndexTabPresenter;
import com.module.livinindex.presenter.QjLifeindexDetailPresenter;

import dagger.internal.Preconditions;

/**
 * Builds the living-index pages' presenters from the app component: the page's model on the app's repository, the
 * page as view (from the page's module), and the app's error handler, activity manager and image loader.
 */
public final class ActivityComponentBuilder {

    private AppComponent appComponent;

    /**
     * Required only by inject(QjLifeIndexTabActivity); it adapts the model and supplies the view.
     */
    private LifeIndexTabConverter tabModule;

    /**
     * Required only by inject(QjLifeindexDetailActivity).
     */
    private LifeIndexPresenter2 detailModule;

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
        // checkNotNull throws NullPointerException on null, so a missing dependency fails at setup
        // rather than at inject time.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public ActivityComponentBuilder module(LifeIndexTabConverter module) {
        this.tabModule = Preconditions.checkNotNull(module);
        return this;
    }

    public ActivityComponentBuilder presenter(LifeIndexPresenter2 module) {
        this.detailModule = Preconditions.checkNotNull(module);
        return this;
    }

    public ActivityComponentBuilder build() {
        // build checks only appComponent. Each page module is checked in the inject method that
        // uses it, so a builder may carry just the module it needs.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return this;
    }

    public void inject(QjLifeIndexTabActivity activity) {
        // Throws IllegalStateException if module(...) was never called.
        Preconditions.checkBuilderRequirement(tabModule, LifeIndexTabConverter.class);
        QjLifeIndexTabModel model = new QjLifeIndexTabModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        QjLifeIndexTabPresenter presenter = new QjLifeIndexTabPresenter(tabModule.adaptModel(model), tabModule.provideView());
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mApplication = appComponent.application();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mAppManager = appComponent.appManager();
        // All presenter fields are filled before the handover, so the page receives a fully wired
        // presenter.
        PresenterInjector.injectPresenter(activity, presenter);
    }

    public void inject(QjLifeindexDetailActivity activity) {
        Preconditions.checkBuilderRequirement(detailModule, LifeIndexPresenter2.class);
        QjLifeindexDetailModel model = new QjLifeindexDetailModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        QjLifeindexDetailPresenter presenter =
                new QjLifeindexDetailPresenter(detailModule.adaptModel(model), detailModule.provideView());
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mApplication = appComponent.application();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mAppManager = appComponent.appManager();
        PresenterInjector.injectPresenter(activity, presenter);
    }
}
