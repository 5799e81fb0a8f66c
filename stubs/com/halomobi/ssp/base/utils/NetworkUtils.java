// Stand-in for the outside ad SDK's network helper (com.halomobi.ssp.base.utils.NetworkUtils): a plain stand-in, not
// the real SDK.
package com.halomobi.ssp.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    private NetworkUtils() {
    }

    /** TYPE_NONE without a connection, TYPE_WIFI on Wi-Fi, TYPE_MOBILE otherwise. */
    public static int getNetworkType() {
        Context context = Utils.getContext();
        if (context == null) {
            return TYPE_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
