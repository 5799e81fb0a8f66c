package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The home popup queue's task at priority 6.
 */
public class EarlyDialogTask extends BaseRequestHandler {

    public EarlyDialogTask(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 6;
    }

    @Override
    public void onSuccess(PopupItem result) {
        // the code gives this popup no content of its own: it isn't shown, and the queue goes on
        result.visible = false;
    }
}
