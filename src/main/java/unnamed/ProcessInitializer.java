package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Set-up every process of the app needs. A process other than the main one gets its own WebView data
 * directory (Android 9+ refuses two processes sharing one).
 */
public class ProcessInitializer {

    public static void init(Context context, String processName) {
        if (context == null || TextUtils.isEmpty(processName)) {
            return;
        }
        if (!processName.equals(context.getPackageName()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(processName.replace(':', '_'));
            } catch (Exception e) {
                Logger.e("ProcessInitializer", String.valueOf(e));
            }
        }
    }
}
