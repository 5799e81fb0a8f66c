/*
 * A Builder rejects a null argument with NullPointerException. Its build() throws
 * IllegalStateException naming the first of the two inputs still unset, checking appComponent
 * before feedbackPresenter. inject creates a new model on the app's repository and a presenter
 * from the module's asModel result and view, sets only its error handler, and hands it to the
 * page.
 */
package unnamed;

import com.module.suggestions.mvp.model.QjFeedbackModel;
import com.module.suggestions.mvp.presenter.QjFeedbackPresenter;
import com.module.suggestions.ui.activity.QjHelperAndFeedbackActivity;

/**
 * Builds the help-and-feedback page's presenter (its model, the page as view, the app's error handler)
 * and hands it to the page.
 */
public final class DaggerFeedbackComponent {
    private final AppComponent appComponent;
    private final FeedbackPresenter feedbackPresenter;

    /**
     * The constructor is private, so the component exists only after Builder.build() has passed
     * its checks.
     */
    private DaggerFeedbackComponent(AppComponent appComponent, FeedbackPresenter feedbackPresenter) {
        this.appComponent = appComponent;
        this.feedbackPresenter = feedbackPresenter;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call builds a new model and presenter; nothing is kept on the component.
     */
    public void inject(QjHelperAndFeedbackActivity activity) {
        QjFeedbackModel model = new QjFeedbackModel(appComponent.repositoryManager());
        QjFeedbackPresenter presenter = new QjFeedbackPresenter(feedbackPresenter.asModel(model), feedbackPresenter.getView());
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        ActivityInjector.injectPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FeedbackPresenter feedbackPresenter;

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        public Builder feedbackPresenter(FeedbackPresenter feedbackPresenter) {
            if (feedbackPresenter == null) {
                throw new NullPointerException();
            }
            this.feedbackPresenter = feedbackPresenter;
            return this;
        }

        public DaggerFeedbackComponent build() {
            if (appComponent == null) {
                // getCanonicalName gives the fully qualified type name, so the message shows which
                // input is missing.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (feedbackPresenter == null) {
                throw new IllegalStateException(FeedbackPresenter.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(appComponent, feedbackPresenter);
        }
    }
}
