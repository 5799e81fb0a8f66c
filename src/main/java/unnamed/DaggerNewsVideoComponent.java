/*
 * Assembles the video news presenter from an app-wide component and a view, and injects it into
 * the video news fragment. A Builder checks that both inputs are set before the component is made.
 * The component then builds the model from the repository manager, creates the presenter and fills
 * in its error handler, application and app manager. The presenter is made on the first inject and
 * reused afterwards, so every fragment injected through one component shares it.
 */
package unnamed;

import com.module.weathernews.mvp.presenter.QjNewsVideoPresenter;
import com.module.weathernews.mvp.ui.fragment.QjVideoNewsFragment;

/**
 * Builds the video news page's presenter (model, view, and the app's error handler, application and
 * activity manager) and hands it to the page.
 */
public final class DaggerNewsVideoComponent {
    public final AppComponent appComponent;
    public final QjNewsVideoView view;
    public QjNewsVideoPresenter presenter;

    public DaggerNewsVideoComponent(AppComponent appComponent, QjNewsVideoView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(QjVideoNewsFragment fragment) {
        FragmentInjector.injectPresenter(fragment, providePresenter());
    }

    private QjNewsVideoPresenter providePresenter() {
        if (presenter == null) {
            QjNewsVideoModel model = new QjNewsVideoModel(appComponent.repositoryManager());
            presenter = new QjNewsVideoPresenter(model, view);
            // These three fields are assigned only after the constructor has returned, so the
            // presenter's constructor cannot use them.
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            presenter.mApplication = appComponent.application();
            presenter.mAppManager = appComponent.appManager();
        }
        return presenter;
    }

    public static final class Builder {
        public AppComponent appComponent;
        public QjNewsVideoView view;

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(QjNewsVideoView view) {
            if (view == null) {
                throw new NullPointerException();
            }
            this.view = view;
            return this;
        }

        /**
         * The setters already reject null, so these checks only catch a setter that was never
         * called.
         */
        public DaggerNewsVideoComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null) {
                throw new IllegalStateException(QjNewsVideoView.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewsVideoComponent(appComponent, view);
        }
    }
}
