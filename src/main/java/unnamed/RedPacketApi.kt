/*
 * Sends two red-packet requests through a Retrofit service on a shared background coroutine scope
 * and passes each outcome to a callback supplied by the caller. Each request serializes a
 * parameter map into a JSON body and reads a BaseResponse whose data string goes through
 * DataCodec.decode, then DataCodec.decrypt, before being parsed into a RedPacketPojo. Results and
 * caught failures are delivered on DispatcherProvider.callbackDispatcher(). Both functions share
 * one Gson instance and MEDIA_TYPE, and neither depends on the other being called first.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_sdk.base.response.BaseResponse
import com.component.statistic.helper.QjRedPacketStatisticHelper
import com.google.gson.Gson
import com.service.redpacket.bean.RedPacketPojo
import java.util.HashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * Holds only companion members, so callers use RedPacketApi.requestRedPacket without creating an
 * instance.
 */
class RedPacketApi {

    companion object {
        /**
         * One instance is reused by both requests to serialize their parameter maps.
         */
        private val gson: Gson = Gson()
        // Content type of the JSON request bodies
        private val MEDIA_TYPE = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())

        /**
         * Returns at once. Later, block receives the parsed pojo, or null when the data is empty
         * or an exception occurs. It is not called at all when the service returns null.
         */
        fun requestRedPacket(block: (RedPacketPojo?) -> Unit) {
            AppDispatchers.scope.launch(
                block = {
                    try {
                        // Lets the null check below leave only this scope, while any exception
                        // thrown inside still reaches the surrounding try.
                        coroutineScope {
                            // No entries are added, so the body serializes to an empty JSON
                            // object.
                            val paramsMap: MutableMap<String, Any> = HashMap()
                            val mediaType = MEDIA_TYPE.toMediaTypeOrNull()
                            val jsonString = gson.toJson(paramsMap)
                            val body = RequestBody.create(mediaType, jsonString)

                            val retrofit: Retrofit =
                                RetrofitHolder.instance().retrofit()!!
                            val api: RedPacketService = retrofit.create(RedPacketService::class.java)
                            val result: BaseResponse<String>? = api.fetchRedPacket(body)
                            // A null response ends the scope without invoking block.
                            result ?: return@coroutineScope
                            if (result.isSuccess()) {
                                val encryptData = result.getData()
                                if (!TextUtils.isEmpty(encryptData)) {
                                    // Decrypt takes decode's output, so the two steps must stay in
                                    // this order before parsing.
                                    val base64Dec = DataCodec.decode(encryptData)
                                    val jsonData: String = DataCodec.decrypt(base64Dec)
                                    val pojo = JsonUtils.fromJson(jsonData, RedPacketPojo::class.java)
                                    // Copies the envelope's timestamp onto the parsed object. It
                                    // is skipped when parsing returned null.
                                    pojo?.timestamp = result.getTimestamp()

                                    withContext(DispatcherProvider.callbackDispatcher()) {
                                        block.invoke(pojo)
                                    }
                                } else {
                                    withContext(DispatcherProvider.callbackDispatcher()) {
                                        block.invoke(null)
                                    }
                                }

                            } else {
                                // The outer catch takes this exception, so an unsuccessful
                                // response reaches the callback as null, the same as a network
                                // error.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()))
                            }
                        }
                    } catch (e: Exception) {
                        // This catch also covers a null from retrofit() hitting !!, and any
                        // decode, decrypt or parse exception.
                        e.printStackTrace()
                        withContext(DispatcherProvider.callbackDispatcher()) {
                            block.invoke(null)
                        }
                    }
                })
        }


        /**
         * Sends hasSkip as a number and reports a boolean: true after a successful response with
         * non-empty data, false when that data is empty.
         */
        fun requestSkipState(hasSkip: Boolean, block: (Boolean) -> Unit) {
            AppDispatchers.scope.launch(
                block = {
                    try {
                        coroutineScope {
                            val paramsMap: MutableMap<String, Int> = HashMap()
                            // The map holds a single entry, with value 1 for hasSkip true and 0
                            // for false.
                            paramsMap[StringDecoder.decode(byteArrayOf(),
                                byteArrayOf())] = if (hasSkip) 1 else 0

                            val mediaType = MEDIA_TYPE.toMediaTypeOrNull()
                            val jsonString = gson.toJson(paramsMap)
                            val body = RequestBody.create(mediaType, jsonString)

                            val retrofit: Retrofit =
                                RetrofitHolder.instance().retrofit()!!
                            val api: RedPacketService = retrofit.create(RedPacketService::class.java)
                            val result: BaseResponse<String>? = api.receiveRedPacket(body)

                            // As in requestRedPacket, a null response returns without invoking
                            // block.
                            result ?: return@coroutineScope
                            if (result.isSuccess()) {
                                val encryptData = result.getData()
                                if (!TextUtils.isEmpty(encryptData)) {
                                    val base64Dec = DataCodec.decode(encryptData)
                                    val jsonData: String = DataCodec.decrypt(base64Dec)
                                    val pojo = JsonUtils.fromJson(jsonData, RedPacketPojo::class.java)
                                    // Records the statistic before the callback. The string
                                    // concatenation yields "null" when pojo is null.
                                    QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(byteArrayOf(),
                                        byteArrayOf()),
                                        "" + pojo?.configId)
                                    withContext(DispatcherProvider.callbackDispatcher()) {
                                        block.invoke(true)
                                    }
                                } else {
                                    withContext(DispatcherProvider.callbackDispatcher()) {
                                        block.invoke(false)
                                    }
                                }

                            } else {
                                // Goes to the catch below, which logs the exception and then
                                // invokes block.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(DispatcherProvider.callbackDispatcher()) {
                            block.invoke(true)
                        }
                    }
                })
        }
    }
}
