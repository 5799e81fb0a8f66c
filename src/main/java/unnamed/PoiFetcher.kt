/*
 * Loads points of interest for given coordinates and a radius on an IO coroutine. It decodes and
 * decrypts the response payload and returns a QjBaiduPoiPojo list through FetchCallback. Success
 * carries the parsed list, while fail covers a null or unsuccessful response, empty data and any
 * exception thrown along the way.
 */
package unnamed

import com.service.panorama.pojo.QjBaiduPoiPojo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PoiFetcher {

    /**
     * 异步获取Pois。
     *
     * @param callback    回调接口
     */
    @JvmStatic
    fun fetchPois(callback: FetchCallback?, latitude : Int, longitude : Int, radius : Int) {
        // fetchPois returns at once, and the work is tied to no lifecycle; both callbacks run on
        // an IO thread, so callers must switch threads before touching UI.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Wrapping the body in coroutineScope sends failures from the request, decoding or
                // parsing to the outer catch.
                coroutineScope {
                    var apiService =
                        RetrofitHolder.getInstance().getRetrofit()!!.create(
                            PoiApi::class.java
                        )
                    var response = apiService.queryPois(
                        latitude,
                        longitude,
                        radius
                    )
                    if (response != null && response.isSuccess && !response.getData().isNullOrEmpty()) {
                        // The payload is decoded first and then decrypted, since decrypt takes
                        // decode's output.
                        var poiStr = DataCodec.decrypt(
                            DataCodec.decode(
                                response.getData()
                            )
                        )
                        var data = JsonUtils.parseList(
                            poiStr,
                            QjBaiduPoiPojo::class.java
                        )
                        withContext(Dispatchers.IO) {
                            callback?.success(data)
                        }
                    } else {
                        withContext(Dispatchers.IO) {
                            callback?.fail()
                        }
                    }
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
                // If the success callback itself throws, this catch also calls fail, so a caller
                // can receive both.
                withContext(Dispatchers.IO) {
                    callback?.fail()
                }
            }
        }
    }

}
