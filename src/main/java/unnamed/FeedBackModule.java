package unnamed;

import android.app.Activity;

/** The feedback page's view: what its presenter asks of it. */
public interface FeedBackModule extends BaseView {

    Activity getActivity();

    void lookPhoto();

    void takePhoto();
}
