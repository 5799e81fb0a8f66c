/*
 * Fetches the typhoon list on an app-wide coroutine scope and passes it to a callback on the main
 * dispatcher. loadTyphoon builds session parameters, calls TyphoonApi through the shared Retrofit
 * instance, decrypts the typhoon_v3 string and parses it into QjTyphoonSingleNew items. Errors and
 * empty payloads reach the callback as null, while a null response skips the callback entirely.
 */
package unnamed

import android.text.TextUtils
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TyphoonListLoader {



    companion object{
        /**
         * Returns at once; block runs later with the parsed list or null.
         */
        fun loadTyphoon(block: (result: List<QjTyphoonSingleNew>?) -> Unit) {
            AppCoroutineScope.scope.launch {
                try {
                    coroutineScope {
                        val params = SessionParams.getInstance().buildParams()
                        // The !! throws if no Retrofit instance exists, and the catch below turns
                        // that into a null callback.
                        val demo = RetrofitHolder.getInstance().retrofit()!!
                            .create(TyphoonApi::class.java)

                        val typhoonData = demo.fetchTyphoon(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            params
                        )
                        // A missing response ends the load without calling back
                        if (typhoonData != null) {
                            if (typhoonData.isSuccess) {
                                val typhoonStringData = typhoonData.data?.typhoon_v3
                                // An empty or null typhoon_v3 string is not treated as an error:
                                // it gives a null callback without reaching the catch.
                                if (!TextUtils.isEmpty(typhoonStringData)) {
                                    val typhoonListJson = DataCodec.decrypt(
                                        typhoonStringData!!
                                    )
                                    val result =
                                        JsonParser2.jsonUtils.parseList(
                                            typhoonListJson,
                                            QjTyphoonSingleNew::class.java
                                        )

                                    withContext(DispatcherProvider.main()) {
                                        block(result)
                                    }
                                } else {
                                    withContext(DispatcherProvider.main()) {
                                        block.invoke(null)
                                    }
                                }
                            } else {
                                // Throwing here sends an unsuccessful response into the catch, so
                                // it is reported as null like any other failure.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(DispatcherProvider.main()) {
                        block.invoke(null)
                    }
                }
            }
        }
    }
}
