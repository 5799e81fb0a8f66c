/*
 * Loads the surroundings list for an area code on the shared app coroutine scope and hands the
 * result to a callback on the main thread. A successful response's payload is decrypted,
 * re-encrypted into the MmkvStore3 cache under the area code, then parsed as JSON into entities.
 * An empty payload, a null or unsuccessful response, or any exception on the way makes the
 * callback receive null.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.service.surrounding.bean.QjSurroundingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreaDataLoader {

    companion object {

        @JvmField
        val gson = Gson()

        @JvmField
        val TEXT: String = tx1.a(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun loadArea(
            areaCode: String,
            callback: IAmapHelper.LoadCallback
        ) {
            AppCoroutineScope.scope.launch {
                try {
                    coroutineScope {
                        // The `!!` throws if no Retrofit instance exists, and the catch below
                        // turns that into a null result.
                        val retrofit = RetrofitHolder.holder().retrofit()!!
                        val api = retrofit.create(AreaApi::class.java)
                        // A null response is turned into an exception so that it takes the same
                        // catch path as other failures.
                        val result = api.fetchArea(areaCode)
                            ?: throw RuntimeException(tx1.a(byteArrayOf(), byteArrayOf()))
                        if (result.isSuccess) {
                            val data = result.data as String?
                            if (!TextUtils.isEmpty(data)) {
                                val decrypt = CodecUtil.decrypt(data)
                                // The cache holds the encrypted text made from the decoded
                                // payload, not the raw server string.
                                val encryptValue = CodecUtil.encrypt(decrypt)
                                // Cache the decoded payload under the area code
                                MmkvStore3.putString7(areaCode, encryptValue)
                                // The anonymous TypeToken subclass keeps the generic List element
                                // type at runtime for JSON parsing.
                                val entities = JsonUtils.fromJson<List<QjSurroundingEntity>>(
                                    decrypt,
                                    object : TypeToken<List<QjSurroundingEntity?>?>() {}.type
                                )
                                // Switching to Main makes callbacks run on the UI thread.
                                withContext(Dispatchers.Main) { callback.onFinish(entities) }
                            } else {
                                withContext(Dispatchers.Main) { callback.onFinish(null) }
                            }
                        } else {
                            throw RuntimeException(tx1.a(byteArrayOf(), byteArrayOf()))
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception from the fetch, decode or parse is reported as a null result.
                    withContext(Dispatchers.Main) { callback.onFinish(null) }
                }
            }
        }

    }


}
