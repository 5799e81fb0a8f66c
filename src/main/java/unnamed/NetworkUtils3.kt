/*
 * Network checks for the news pages: availability is passed on to NetworkUtils4, and the type name
 * comes from the active connection.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络工具类（资讯页用）
 */
class NetworkUtils3 {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            return NetworkUtils4.isNetworkAvailable(context)
        }

        /**
         * 当前连接的类型名，无连接时为空串
         */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Empty when the service or the active network is missing.
            return manager?.activeNetworkInfo?.typeName ?: ""
        }
    }
}
