// Stand-in for the outside location library's network helper (com.cpt.location.utils.libary.LbsNetworkUtils):
// a plain stand-in, not the real library. Reads the active network from ConnectivityManager; getNetworkType() uses
// the context of the last isNetworkAvailable call.
package com.cpt.location.utils.libary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class LbsNetworkUtils {

    public enum NetworkType {
        NONE("none"),
        WIFI("wifi"),
        MOBILE("mobile"),
        ETHERNET("ethernet"),
        OTHER("other");

        private final String name;

        NetworkType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static Context appContext;

    private LbsNetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeNetwork(appContext);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            default:
                return NetworkType.OTHER;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
