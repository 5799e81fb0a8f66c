package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The home popup queue's task at priority 4 (the located-city content that updateTaskFour hands it).
 */
public class ContentDialogTask extends BaseRequestHandler {

    public ContentDialogTask(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 4;
    }

    @Override
    public void onSuccess(PopupItem result) {
        // the code gives this popup no content of its own: it isn't shown, and the queue goes on
        result.visible = false;
    }
}
