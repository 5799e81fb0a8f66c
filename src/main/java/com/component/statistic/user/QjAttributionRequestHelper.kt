/*
 * Sends an attribution report on a background coroutine. The three arguments are packed into a
 * map, serialized to JSON, and posted through the shared Retrofit instance. Failures are reported
 * to the attribution statistics helper. Every exception inside the coroutine is swallowed, so the
 * caller gets no result.
 */
package com.component.statistic.user

import com.component.statistic.helper.QjAttributionStatisticHelper
import com.google.gson.Gson

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.AppDispatchers
import unnamed.RetrofitHolder
import unnamed.StringDecoder

class QjAttributionRequestHelper {

    companion object {

        val mGson = Gson()
        /**
         * If this media type fails to parse, toMediaTypeOrNull gives null and the body is built
         * without a content type.
         */
        private val parseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun attribute(
            activationType: String?,
            attributionTime: String?,
            installType: String?,
        ) {
            AppDispatchers.scope.launch {
                try {
                    coroutineScope {
                        val map = mutableMapOf<String, Any?>()
                        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = activationType
                        // A null time leaves the key out. A non-numeric time throws
                        // NumberFormatException, which the catch absorbs, so no request is sent.
                        attributionTime?.let {
                            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = it.toLong()
                        }
                        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = installType
                        val body = mGson.toJson(map).toRequestBody(parseType.toMediaTypeOrNull())

                        // Throws if the holder has no Retrofit instance; the catch below absorbs
                        // it.
                        val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
                        val api = retrofit.create(QjAttributionApi::class.java)
                        val response = api.attribute(body)
                        if (response == null) {
                            QjAttributionStatisticHelper.guiyinFail(
                                activationType,
                                444,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // A null response is reported with code 444 and then thrown, which
                            // ends the coroutine through the catch.
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // An unsuccessful response is reported with its own code and message.
                        if (!response.isSuccess) QjAttributionStatisticHelper.guiyinFail(
                            activationType,
                            response.code,
                            response.msg
                        )
                    }
                } catch (ignore: Exception) {

                }
            }
        }
    }
}
