/*
 * Checks the login token on the IO dispatcher and reports the result to the AdCallback on the main
 * dispatcher. A logged-out user, a null response or any exception reports false. A rejected token
 * first clears the stored user data and the ad cache, then posts a logout event.
 */
package unnamed

import android.util.Log
import com.service.user.bean.QjUserCenter
import com.service.user.event.QjLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus

suspend fun CheckTokenSafeLambda(callback: AdCallback) {
        try {
            withContext(Dispatchers.IO) {
                if (!QjUserCenter.getInstance().isLogin) {
                    withContext(Dispatchers.Main) {
                        callback.onCheckToken(false)
                    }
                    // This leaves only the IO block, so the network call below is skipped.
                    return@withContext
                }
                // If no Retrofit instance exists, the !! throws, and the catch below turns that
                // into false.
                val api = RetrofitHolder.getInstance().getRetrofit()!!.create(ApiService::class.java)
                val response = api.checkToken()

                if (response == null) {
                    withContext(Dispatchers.Main) {
                        callback.onCheckToken(false)
                    }
                    return@withContext
                }

                // Token rejected: drop the stored login state and announce the logout
                if (!response.isSuccess()) {
                    QjUserCenter.getInstance().userBean = null
                    MmkvStore.putString4(MmkvStore.keyThree, "")
                    PreferenceHelper.getInstance().putString(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()), "")
                    PreferenceHelper.getInstance().putString(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()), "")
                    AdServiceManager.getInstance().clearAdCache()
                    // The event is posted after the local state is cleared.
                    EventBus.getDefault().post(QjLogoutEvent())
                }
                withContext(Dispatchers.Main) {
                    Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()) + response.isSuccess()
                    )
                    // A rejected token reports false here, after the cleanup above.
                    callback.onCheckToken(response?.isSuccess())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including network errors, is reported as false.
            withContext(Dispatchers.Main) {
                callback.onCheckToken(false)
            }
        }
    }
