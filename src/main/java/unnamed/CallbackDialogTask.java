package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The home popup queue's task at priority 5.
 */
public class CallbackDialogTask extends BaseRequestHandler {

    public CallbackDialogTask(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 5;
    }

    @Override
    public void onSuccess(PopupItem result) {
        // the code gives this popup no content of its own: it isn't shown, and the queue goes on
        result.visible = false;
    }
}
