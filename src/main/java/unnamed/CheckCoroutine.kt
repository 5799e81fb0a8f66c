/*
 * Runs FetchCoroutine on the IO dispatcher and turns any exception it throws into a false result
 * for the callback.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CheckCoroutine(callback: FinishCallback?){
    try {
        withContext(Dispatchers.IO) {
            FetchCoroutine(callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Report the failure on the main dispatcher
        withContext(Dispatchers.Main){
            callback?.onFinish(false)
        }
    }
}
