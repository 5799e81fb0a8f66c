/*
 * The Builder checks the app component and the view. The component creates the presenter on its
 * first inject, then gives that same presenter, with its one model, to every later fragment
 * injected through it. A component from a new build() starts with no presenter.
 */
package unnamed;

import com.module.weathernews.mvp.model.QjNewsModel;
import com.module.weathernews.mvp.presenter.QjHotNewsPresenter;
import com.module.weathernews.mvp.ui.fragment.QjHotNewsFragment;

/**
 * Builds the hot news page's presenter (model and view)
 * and hands it to the page.
 */
public final class DaggerHotNewsComponent {
    public final AppComponent appComponent;
    public final NewsView view;
    public QjHotNewsPresenter presenter;

    /**
     * This constructor is public and does no checks: a component made here directly skips the
     * builder's null checks.
     */
    public DaggerHotNewsComponent(AppComponent appComponent, NewsView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(QjHotNewsFragment fragment) {
        FragmentInjector.injectPresenter(fragment, providePresenter());
    }

    private QjHotNewsPresenter providePresenter() {
        // Lazy creation: the model is built on the app's repository only on the first call.
        if (presenter == null) {
            QjNewsModel model = new QjNewsModel(appComponent.repositoryManager());
            presenter = new QjHotNewsPresenter(model, view);
        }
        return presenter;
    }

    public static final class Builder {
        public AppComponent appComponent;
        public NewsView view;

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(NewsView view) {
            if (view == null) {
                throw new NullPointerException();
            }
            this.view = view;
            return this;
        }

        public DaggerHotNewsComponent build() {
            // appComponent is checked before view, so with both unset the message names
            // AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null) {
                throw new IllegalStateException(NewsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotNewsComponent(appComponent, view);
        }
    }
}
