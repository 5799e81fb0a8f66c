// Stand-in for the outside ad SDK's utilities (com.halomobi.ssp.base.utils.Utils): a plain stand-in, not the real SDK.
// Works on the application context the SDK was given (see setContext).
package com.halomobi.ssp.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

public final class Utils {

    private static final String PREFS_NAME = "halomobi_ssp";
    private static Context appContext;

    private Utils() {
    }

    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    static Context getContext() {
        return appContext;
    }

    public static SharedPreferences getSp() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean areNotificationsEnabled() {
        return appContext != null && NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }

    /** Shows a toast from any thread. */
    public static void showToastSafe(String text) {
        if (appContext == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }

    /** Opens the app's notification settings. */
    public static void gotoSet() {
        if (appContext == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", appContext.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
