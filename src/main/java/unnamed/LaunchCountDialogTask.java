package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The home popup queue's task at priority 13001.
 */
public class LaunchCountDialogTask extends BaseRequestHandler {

    public LaunchCountDialogTask(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 13001;
    }

    @Override
    public void onSuccess(PopupItem result) {
        // the code gives this popup no content of its own: it isn't shown, and the queue goes on
        result.visible = false;
    }
}
