/*
 * Requests red-packet data from a Retrofit ApiService, turns the encoded payload into a
 * RedPacketPojo and publishes it through redPacketData, which observers read after calling
 * getRedPacketInfo or receive. Both of those decode the data string with DataCodec.decode, pass
 * the result to DataCodec.decrypt and parse it with JsonParser2. They post null on a null
 * response, empty data or any exception. bindPhone uses the same service but only logs failures
 * and never touches the LiveData.
 */
package com.module.redpacket.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.component.statistic.helper.QjRedPacketStatisticHelper
import com.google.gson.Gson
import com.service.redpacket.bean.RedPacketPojo
import java.util.HashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.ApiService
import unnamed.DataCodec
import unnamed.JsonParser2
import unnamed.RetrofitHolder
import unnamed.StringDecoder

class QjRedPacketModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only from viewModelScope coroutines; a null value means nothing usable came back,
     * whether from a null response, empty data or a caught exception.
     */
    var redPacketData = MutableLiveData<RedPacketPojo>()

    fun bindPhone(phoneNumber: String) {
        viewModelScope.launch {
            try {
                // coroutineScope lets return@coroutineScope leave the block early while any
                // exception thrown inside still reaches the surrounding catch.
                coroutineScope {
                    val service: ApiService = RetrofitHolder.getInstance().getRetrofit()!!.create(ApiService::class.java)
                    val response = service.bindPhone(phoneNumber)
                    // A null response counts as no error here; only a response whose isSuccess is
                    // false throws, and the catch below just prints it.
                    if (response != null && !response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getRedPacketInfo() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val service = RetrofitHolder.getInstance().getRetrofit()!!.create(ApiService::class.java)
                    val response = service.fetchRedPacketInfo()
                    if (response == null) {
                        redPacketData.value = null
                        return@coroutineScope
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // The payload arrives as an encoded string; isEmpty covers both null and "",
                    // so neither value reaches DataCodec.
                    val encoded = response.data as String?
                    if (TextUtils.isEmpty(encoded)) {
                        redPacketData.value = null
                        return@coroutineScope
                    }
                    val decrypted = DataCodec.decrypt(DataCodec.decode(encoded))
                    val pojo = JsonParser2.fromJson(decrypted, RedPacketPojo::class.java)
                    // Copies the envelope's timestamp onto the parsed object; receive does not do
                    // this, so its result keeps whatever timestamp the parsed JSON carried.
                    pojo?.timestamp = response.timestamp
                    redPacketData.value = pojo
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including the thrown non-success case and decode or parse errors,
                // clears the observed value.
                redPacketData.value = null
            }
        }
    }

    fun receive(opened: Boolean) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val params = HashMap<String, Int>()
                    // Sends a single-key JSON object whose value is 1 when opened is true and 0
                    // otherwise, so receive(false) puts 0.
                    params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = if (opened) 1 else 0

                    val json = mGson.toJson(params)
                    // parseType is initialized during construction, so it is already set before
                    // any method here can run, even though it is declared below.
                    val mediaType = parseType.toMediaTypeOrNull()
                    val requestBody = RequestBody.create(mediaType, json)

                    val service = RetrofitHolder.getInstance().getRetrofit()!!.create(ApiService::class.java)
                    val response = service.receiveRedPacket(requestBody)

                    if (response == null) {
                        redPacketData.value = null
                        return@coroutineScope
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    val encoded = response.data as String?
                    if (TextUtils.isEmpty(encoded)) {
                        redPacketData.value = null
                        return@coroutineScope
                    }

                    val decrypted = DataCodec.decrypt(DataCodec.decode(encoded))
                    val pojo = JsonParser2.fromJson(decrypted, RedPacketPojo::class.java)
                    // Published before reporting; if the statistic call throws, the catch then
                    // replaces this value with null.
                    redPacketData.value = pojo

                    val resultType = if (opened) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    // With a null pojo the string template yields the text "null" as the configId
                    // argument.
                    QjRedPacketStatisticHelper.redPacketReceiveResult(resultType, "${pojo?.configId}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                redPacketData.value = null
            }
        }
    }

    private val parseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val mGson = Gson()

}
