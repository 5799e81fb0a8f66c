/*
 * Fetches a weather reminder and a calendar record through a Retrofit API interface on a shared
 * coroutine scope, then passes each result to a callback supplied by the caller. Both loaders
 * check the response's success flag and throw on failure, so their catch blocks handle every error
 * the same way by reporting null. Callbacks run inside withContext on the dispatcher from
 * DispatcherProvider.io(), not on the thread that made the call.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_res.entity.CalendarBean
import com.comm.common_res.entity.WeatherReminderInfo
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderInfoBus {

    companion object {
        @JvmField
        val gson = Gson()

        @JvmField
        val decodedText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 获取天气提醒
         */
        fun loadWeatherReminder(block: (weatherReminderInfo: WeatherReminderInfo?) -> Unit) {
            AppDispatchers.scope.launch {
                try {
                    coroutineScope {
                        // Session parameters are built fresh on each call and sent with the
                        // weather request.
                        val params = SessionParams.getInstance().buildParams()
                        // If no Retrofit instance is held, the non-null assertion throws here and
                        // the catch below hands null to the callback.
                        val weatherApi = RetrofitHolder.getInstance().getRetrofit()!!
                            .create(WeatherApi5::class.java)
                        val responseBody = weatherApi.fetchWeather(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            params
                        )
                        // A null response body skips this block, so in that case the callback is
                        // not invoked at all.
                        responseBody?.run {
                            if (isSuccess) {
                                val weatherReminderInfo = data?.weatherReminder
                                withContext(DispatcherProvider.io()) {
                                    block(weatherReminderInfo)
                                }
                            } else {
                                // Throwing moves an unsuccessful response into the same catch path
                                // as network errors.
                                throw RuntimeException(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception, including a failed response, reaches the callback as null.
                    withContext(DispatcherProvider.io()) {
                        block(null)
                    }
                }
            }
        }

        /**
         * 获取黄历
         */
        fun loadCalendar(block: (calendarBean: CalendarBean?) -> Unit) {
            AppDispatchers.scope.launch {
                try {
                    coroutineScope {
                        val weatherApi = RetrofitHolder.getInstance().getRetrofit()!!
                            .create(WeatherApi5::class.java)
                        // Unlike the weather call, this request sends no session parameters.
                        val responseBody = weatherApi.fetchString()
                        responseBody?.run {
                            if (isSuccess) {
                                // Null or empty data yields a null result without throwing.
                                if (!TextUtils.isEmpty(responseBody.data)) {
                                    val calendar =
                                        DataCodec.encode(DataCodec.decode(responseBody.data))
                                    val calendarBean = JsonUtils.fromJson(
                                        calendar,
                                        CalendarBean::class.java
                                    )
                                    withContext(DispatcherProvider.io()) {
                                        block(calendarBean)
                                    }
                                } else {
                                    withContext(DispatcherProvider.io()) {
                                        block(null)
                                    }
                                }
                            } else {
                                throw RuntimeException(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure in JsonUtils.fromJson also ends here and reports null.
                    withContext(DispatcherProvider.io()) {
                        block(null)
                    }
                }
            }
        }
    }
}
