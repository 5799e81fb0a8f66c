/*
 * Logs the given string as an error on the IO dispatcher, reporting false to the callback only if
 * that throws.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RequestErrorCoroutine(s:String, callback: FinishCallback?){
    try {
        withContext(Dispatchers.IO) {
            requestWithError(s, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Report the failure on the main dispatcher
        withContext(Dispatchers.Main){
            callback?.onFinish(false)
        }
    }
}

/**
 * Only logs; it never calls the callback, so a run without an exception leaves the callback
 * uncalled.
 */
private fun requestWithError(s:String,callback: FinishCallback?){
    Logger.logError(StringDecoder.decode( byteArrayOf(), byteArrayOf()), StringDecoder.decode( byteArrayOf(), byteArrayOf())+s)
}
