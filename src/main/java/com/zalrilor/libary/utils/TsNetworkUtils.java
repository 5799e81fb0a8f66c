/*
 * Answers network queries from ConnectivityManager's active network. Each method goes through
 * activeNetwork, which returns null for a null context or a missing manager. Every query then
 * reports no network, or an empty type name. The static methods need no instance; only
 * getNetworkType is reached through getInstance.
 */
package com.zalrilor.libary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.AppContextHolder;

/**
 * 网络状态：当前是否有可用的网络连接，以及连接的类型
 */
public class TsNetworkUtils {

    private static final TsNetworkUtils instance = new TsNetworkUtils();

    public static TsNetworkUtils getInstance() {
        return instance;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // Looks the service up on the application context, whatever context was passed in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // isAvailable means a connection could be made. isNetworkConnected below uses the stricter
        // isConnected, which means data can pass now.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** 用应用级 Context 判断是否已连网 */
    public static boolean isConnected() {
        // Needs no caller context, because it uses the one held by AppContextHolder.
        return isNetworkConnected(AppContextHolder.getInstance().getContext());
    }

    /** 当前连接的类型名，无连接时为空串 */
    public String getNetworkType() {
        NetworkInfo info = activeNetwork(AppContextHolder.getInstance().getContext());
        // getTypeName gives names such as "WIFI" or "MOBILE".
        return info == null ? "" : info.getTypeName();
    }
}
