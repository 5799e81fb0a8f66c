/*
 * Signs the user in on a background coroutine and reports the outcome to a LoginCallback on the
 * main thread. The response data is decoded and decrypted into user JSON, which is stored and
 * parsed into a QjUserBean. The bean's token and id are then written to preferences and the
 * key-value store, and the bean is set on QjUserCenter. A null response, empty data or any thrown
 * exception ends in onFinish(false), while non-empty data ends in onFinish(true) even when parsing
 * yields no bean.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_sdk.base.response.BaseResponse
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.bean.QjUserBean
import com.service.user.bean.QjUserCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginHelper {
    companion object {

        fun login(callback: LoginCallback) {
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val retrofit = RetrofitHolder.getInstance().getRetrofit()
                        // If the holder returns no Retrofit, the !! throws, and the catch below
                        // reports false.
                        val response: BaseResponse<String>? = retrofit!!.create(UserService::class.java).signIn()
                        if (response == null) {
                            withContext(Dispatchers.Main) {
                                callback.onFinish(false)
                            }
                            // This returns only from the coroutineScope block, so none of the
                            // later steps run.
                            return@coroutineScope
                        }
                        if (!response.isSuccess()) {
                            // Throwing sends a failed response to the catch block, which reports
                            // false.
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        val data = response.data
                        if (!TextUtils.isEmpty(data)) {
                            // The response carries the user JSON in encoded form
                            val s = DataCodec.decrypt(DataCodec.decode(data))
                            // The decrypted JSON is stored before parsing, so it is kept even if
                            // parsing returns null.
                            MmkvStore.putString4(MmkvStore.keyTwo, s)
                            val bean = JsonUtils.fromJson(s, QjUserBean::class.java) as QjUserBean?
                            if (bean != null) {
                                QjStatisticHelper.signInSuccess(
                                    bean.id, bean.isNewUser,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                            AdServiceManager.getInstance().clearAdCache()
                            PreferenceHelper.getInstance().putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), bean?.token
                            )
                            PreferenceHelper.getInstance().putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), bean?.id
                            )
                            // With a null bean, null is stored here and in both preference writes.
                            MmkvStore.putString4(MmkvStore.keyThree, bean?.token)
                            QjUserCenter.getInstance().setUserBean(bean)
                            withContext(Dispatchers.Main) {
                                callback.onFinish(true)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback.onFinish(false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The callback runs on the main thread before the stack trace is printed.
                    withContext(Dispatchers.Main) {
                        callback.onFinish(false)
                    }
                    e.printStackTrace()
                }
            }
        }
    }
}
