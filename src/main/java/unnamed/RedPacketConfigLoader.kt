/*
 * Fetches the red-packet configuration over Retrofit on AppCoroutineScope, decodes and decrypts
 * the response data, parses it as QjRedPacketConfig and passes the result to a callback on the
 * main thread. loadConfig launches the work and fetchAndDeliver makes the request. Empty data
 * delivers null. A failed response throws, and loadConfig's catch turns that, or any other
 * exception, into a null callback. When getConfig returns null, the callback is not invoked at
 * all.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.service.redpacket.bean.QjRedPacketConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加载红包配置
 */
class RedPacketConfigLoader {
    companion object {
        @JvmField
        val gson = Gson()
        @JvmField
        val TAG = tx1.a(byteArrayOf(), byteArrayOf())

        /**
         * 通过API加载配置，并解密。
         * @param block 回调函数，用于处理加载完成的红包配置对象
         */
        fun loadConfig(block: (config: QjRedPacketConfig?) -> Unit) {
            AppCoroutineScope.scope.launch {
                try {
                    // coroutineScope makes failures inside fetchAndDeliver surface here as
                    // exceptions, so the catch below can answer with null.
                    coroutineScope {
                        fetchAndDeliver(block)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 异常情况下也回调 null
                    withContext(Dispatchers.Main) {
                        block(null)
                    }
                }
            }
        }

        private suspend fun fetchAndDeliver(block: (config: QjRedPacketConfig?) -> Unit) {
            // 此处使用 retrofit2
            val builder = RetrofitHolder.instance
            // If no Retrofit instance exists, the !! throws, and the caller then delivers null.
            val retrofit = builder.getRetrofit()!!
            val redPacketConfigApi = retrofit.create(ConfigApi2::class.java)
            val baseResponse = redPacketConfigApi.getConfig() ?: return
            if (baseResponse.isSuccess()) {
                val encryptData = baseResponse.getData()
                if (!TextUtils.isEmpty(encryptData)) {
                    // The payload is decoded first and decrypted second; reversing the two steps
                    // would feed encoded text to decrypt.
                    val decryptData = DataCodec.decrypt(DataCodec.decode(encryptData))
                    val config = JsonUtils.fromJson(decryptData, QjRedPacketConfig::class.java)
                    withContext(Dispatchers.Main) {
                        block(config)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        block(null)
                    }
                }
            } else {
                // 抛出异常，由上层捕获处理
                throw RuntimeException(tx1.a(byteArrayOf(), byteArrayOf()))
            }
        }
    }


}
