package unnamed;

import android.widget.Toast;

/**
 * Shows a toast without letting a failure to show it (a window token already gone, a toast queue refused)
 * bring the app down.
 */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static void show(Toast toast) {
        if (toast == null) {
            return;
        }
        try {
            toast.show();
        } catch (Exception e) {
            Logger.e("ToastCompat", String.valueOf(e));
        }
    }
}
