/*
 * Logs a failed download as a warning under this class's tag, with the message it was given.
 */
package unnamed;

import android.util.Log;

/** Reports a download that failed. */
public final class CallbackHelper {

    private static final String TAG = "CallbackHelper";

    private CallbackHelper() {
    }

    public static void notifyError(DownloadCallback callback, String message) {
        Log.w(TAG, "download failed: " + message);
    }
}
