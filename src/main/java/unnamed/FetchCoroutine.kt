/*
 * Requests a check result from ApiService, decodes its string data through DataCodec, logs it, and
 * reports to the callback on the main dispatcher whether that number is positive.
 */
package unnamed

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchCoroutine(callback: FinishCallback?){
    val service = RetrofitHolder.Companion.getInstance().getRetrofit()!!.create(ApiService::class.java)

    val response = service.getCheckResult()
    // A null or unsuccessful response ends with false before any data is read.
    if(response == null || !response.isSuccess()) {
        withContext(Dispatchers.Main){
            callback?.onFinish(false)
        }
        return
    }

    val contentData = response.data as String?
    if(TextUtils.isEmpty(contentData)){
        withContext(Dispatchers.Main){
            callback?.onFinish(false)
        }
        return
    }

    // The decoded payload is a number; a positive value reports success
    val s = DataCodec.decodeText(DataCodec.decode(contentData))
    Logger.log(StringDecoder.decode( byteArrayOf(), byteArrayOf()), StringDecoder.decode( byteArrayOf(), byteArrayOf())+s)

    if(s == null){
        withContext(Dispatchers.Main){
            callback?.onFinish(false)
        }
        return
    }else{
        // For example "3" gives true, while "0" or "-2" gives false; a non-numeric value throws
        // from toInt and is left to the caller, which CheckCoroutine reports as false.
        val isChanged = s.toInt() > 0
        withContext(Dispatchers.Main){
            callback?.onFinish(isChanged)
        }
    }
}
