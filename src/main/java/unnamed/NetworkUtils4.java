/*
 * Reports whether the active network is available, returning false for a null context. Both
 * methods test NetworkInfo.isAvailable on the active network. isNetworkConnected also returns
 * false when the ConnectivityManager is null or the query throws, while isNetworkAvailable logs a
 * thrown query and then returns false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils4 {

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null NetworkInfo, meaning there is no active network, gives false, as does a failed
        // query above.
        return (info != null && info.isAvailable());
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        try {
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
            // Same test as isNetworkAvailable, so the two methods agree whenever neither query
            // fails.
            return netWorkInfo != null && netWorkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }
}
