package unnamed;

import android.widget.Toast;

/** Shows a toast; see {@link ToastCompat}. */
public final class ToastPresenter {

    private ToastPresenter() {
    }

    public static void show(Toast toast) {
        ToastCompat.show(toast);
    }
}
