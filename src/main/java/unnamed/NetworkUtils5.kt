/*
 * Reads the device's Wi-Fi IPv4 address and formats its packed integer as four byte values joined
 * by a decoded separator string.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager

class NetworkUtils5 {
    companion object {
        @JvmStatic
        fun getLocalIpAddress(context: Context): String? {
            // This value is returned unchanged when reading the Wi-Fi info throws.
            var ip_address: String? = ""

            try {
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress = wifiInfo.ipAddress
                ip_address = formatIpAddress(ipAddress)
            } catch (exception: Exception) {
                // 保持默认空字符串返回
            }
            return ip_address
        }

        @JvmStatic
        fun formatIpAddress(ipInt: Int): String {
            val sb = StringBuilder()
            // The lowest byte is written first. For example, 0x0101A8C0 gives 192, 168, 1, 1 in
            // that order. Masking with 255 keeps each part in 0..255, even for negative ints.
            sb.append(ipInt and 255)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(ipInt shr 8 and 255)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(ipInt shr 16 and 255)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(ipInt shr 24 and 255)
            return sb.toString()
        }
    }
}
