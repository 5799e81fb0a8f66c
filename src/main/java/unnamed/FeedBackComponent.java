/*
 * Injection contract for QjFeedBackActivity: a Builder takes the app component and the feedback
 * module, and build() yields the component whose inject receives the activity.
 */
package unnamed;

import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity;

public interface FeedBackComponent {
    void inject(QjFeedBackActivity activity);

    interface Builder {
        FeedBackComponent.Builder appComponent(AppComponent appComponent);

        FeedBackComponent.Builder feedBackModule(FeedBackModule module);

        FeedBackComponent build();
    }
}
