/*
 * Reports whether the active network is available, returning false when there is no active
 * network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is examined; other networks are not considered.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 如果未连接网络，则activeNetworkInfo为null
        return activeNetworkInfo == null ? false : activeNetworkInfo.isAvailable(); // 判断网络是否可用
    }
}
