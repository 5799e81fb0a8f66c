/*
 * Fetches VIP rights for the request on the IO dispatcher. If that throws, the local rights are
 * cleared on the main dispatcher instead.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SafeRunWithFallbackLambda(request: AdRequest) {
        try {
            withContext(Dispatchers.IO) { VipRightsSync.fetchRights(request) }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                VipRightsSync.clearLocalRights(request)
            }
        }
    }
