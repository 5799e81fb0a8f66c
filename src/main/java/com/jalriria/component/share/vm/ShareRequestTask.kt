/*
 * Fetches share content through the Retrofit ShareApi. A null or unsuccessful response throws, and
 * the exception is caught by the caller, QjShareModel. Otherwise the data string is decoded and
 * then decrypted with DataCodec, and the JSON is parsed into a QjShareResponse that is posted to
 * model.shareData. Empty data or empty decrypted text posts null instead.
 */
package com.jalriria.component.share.vm

import android.text.TextUtils
import com.jalriria.component.share.entity.QjShareResponse
import unnamed.DataCodec
import unnamed.JsonParser2
import unnamed.RetrofitHolder
import unnamed.ShareApi
import unnamed.StringDecoder

class ShareRequestTask(private val model: QjShareModel) {

    suspend fun run() {
        // The !! throws if the holder has no Retrofit instance yet; the calling model turns this
        // into a null post.
        val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
        val api = retrofit.create(ShareApi::class.java)
        val response =  api.fetchShareContent()

        if (response == null) throw RuntimeException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        if (!response.isSuccess) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // 数据存在且解析
        val data = response.data as String?
        if (!TextUtils.isEmpty(data)) {

            // 解析数据
            val encryptStr = DataCodec.decode(data)
            val decryptStr = DataCodec.decrypt(encryptStr)

            if (!TextUtils.isEmpty(decryptStr)) {
                // A null result from the parser is posted unchanged, so observers must handle null
                // here too.
                val r = JsonParser2.fromJson(decryptStr, QjShareResponse::class.java) as QjShareResponse?
                model.shareData.postValue(r)
            } else {
                model.shareData.postValue(null)
            }
        } else {
            model.shareData.postValue(null)
        }
    }
}
