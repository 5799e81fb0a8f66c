package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.pelnovo.tianqi.R

/**
 * AppUtils 工具类
 *
 * 提供应用级别的通用工具方法，包括：
 * 1. DP 转 PX 转换
 * 2. 根据时段标识获取对应的等待图片
 * 3. 网络状态检测
 *
 * 用法示例：
 *   AppUtils.dpToPx(context, 100) // 将 100dp 转换为 px
 *   AppUtils.isNetworkAvailable(context) // 检查网络是否可用
 */
class AppUtils {
    companion object {
        /**
         * 将 dp（设备独立像素）转换为 px（屏幕像素）
         *
         * @param context 应用上下文
         * @param dp 要转换的 dp 值
         * @return 对应的 px 值
         */
        @JvmStatic
        fun dpToPx(context: Context?, dp: Int): Int {
            val density: Float = context?.resources?.displayMetrics?.density ?: 0.0f
            return ((if (dp >= 0) 1 else (-1)) * 0.5f + dp * density).toInt()
        }

        /**
         * 根据时段标识获取对应的等待图片（早晨、中午，其余为夜晚）
         *
         * @param target 时段标识
         * @return R.mipmap 中对应的图片资源ID
         */
        @JvmStatic
        fun getTimeOfDayIcon(target: String): Int {
            return if (StringCodec.propsFilter(byteArrayOf(), byteArrayOf()) == target) {
                R.mipmap.qj_video_await_morning
            } else if (StringCodec.propsFilter(byteArrayOf(), byteArrayOf()) == target) {
                R.mipmap.qj_video_await_noon
            } else {
                R.mipmap.qj_video_await_night
            }
        }

        /**
         * 检查设备当前网络连接是否可用
         *
         * @param context 应用上下文
         * @return true 如果网络可用，否则 false
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return try {
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isAvailable
            } catch (e: Exception) {
                false
            }
        }
    }
}
