package unnamed

import android.util.Log
import com.service.user.bean.QjUserCenter
import com.service.user.event.QjLogoutEvent
import org.simple.eventbus.EventBus

suspend fun CheckTokenSafeLambda(callback: AdCallback) {
        try {
            cb.a {
                if (!QjUserCenter.getInstance().isLogin) {
                    n6.c(rd.c()) {
                        callback.onCheckToken(false)
                    }
                    return@a
                }
                val api = RetrofitHolder.getInstance().getRetrofit()!!.create(ApiService::class.java)
                val response = api.checkToken()

                if (response == null) {
                    n6.c(rd.c()) {
                        callback.onCheckToken(false)
                    }
                    return@a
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
                    EventBus.getDefault().post(QjLogoutEvent())
                }
                n6.c(rd.c()) {
                    Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()) + response.isSuccess()
                    )
                    callback.onCheckToken(response?.isSuccess())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            n6.c(rd.c()) {
                callback.onCheckToken(false)
            }
        }
    }
