/*
 * Base for handlers that take a PopupItem result and pass it to a subclass only when the item's
 * priority equals expectedCode and the activity is still running. Dialog work is delegated to an
 * optional DialogController, and each delegating method does nothing until setDialogController has
 * been called.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseRequestHandler {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public FragmentActivity activity;
    public PopupItem result;
    public DialogController dialogController;
    public int expectedCode;

    public BaseRequestHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The result is stored even when it is then ignored. If the activity is gone or finishing,
     * onSuccess is skipped, but a non-visible result still dismisses the dialog, and a null result
     * is tolerated on that path. On the live path, result must be non-null because its priority is
     * read for logging.
     */
    public void handleResult(PopupItem result) throws Exception {
        this.result = result;
        if (activity != null && !activity.isFinishing()) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (expectedCode == result.priority) {
                result.canceledOnTouchOutside = true;
                onSuccess(result);
                if (!result.visible)
                    dismissDialog();
            }
        } else if (result != null && !result.visible)
            dismissDialog();
    }

    public abstract void onSuccess(PopupItem result);

    public void attachDialog(Dialog dialog) {
        if (dialogController != null)
            dialogController.attachDialog(dialog);
    }

    public void dismissDialog() {
        if (dialogController != null)
            dialogController.dismissDialog();
    }

    public void showDialog() {
        if (dialogController != null)
            dialogController.showDialog();
    }

    public void setDialogController(DialogController dialogController) {
        this.dialogController = dialogController;
    }

    public void setLoadingVisible(boolean visible) {
        if (dialogController != null)
            dialogController.setLoadingVisible(visible);
    }
}
