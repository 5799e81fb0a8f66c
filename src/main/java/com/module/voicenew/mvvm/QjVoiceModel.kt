/*
 * Fetches the voice word list from a remote service and publishes it through wordData. requestWord
 * runs in viewModelScope, so the request ends with the model. It builds the service from the
 * shared Retrofit instance, asks for words with argument 1, unpacks the text data field through
 * DataCodec, saves the resulting JSON in VoiceWordStore and parses it into entities. A missing
 * response, empty data or any exception ends with wordData set to null, so observers must treat
 * null as no words.
 */
package com.module.voicenew.mvvm

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.module.voicenew.bean.QjVoiceWordEntity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.DataCodec
import unnamed.JsonParser2
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.VoiceWordService
import unnamed.VoiceWordStore

class QjVoiceModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null means the last request failed or returned no data.
     */
    var wordData: MutableLiveData<List<QjVoiceWordEntity>> = MutableLiveData()

    fun requestWord() {
        viewModelScope.launch {
            try {
                // Exceptions thrown inside, including the RuntimeException for unsuccessful
                // responses, leave this block and reach the outer catch.
                coroutineScope {
                    val retrofit = RetrofitHolder.Companion.getInstance()
                        .getRetrofit()
                    // A missing Retrofit throws NullPointerException here, which the outer catch
                    // turns into null data.
                    val service = retrofit!!.create(VoiceWordService::class.java)

                    val wordListJson = service.getVoiceWords(1)
                    if (null == wordListJson) wordData.value = null
                    else if (!wordListJson.isSuccess()) throw  RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    else {
                        // A data value that is not a String throws ClassCastException, also ending
                        // in null data.
                        val wordListStr = wordListJson.data as String?
                        if (!TextUtils.isEmpty(wordListStr)) {
                            val bytesData = DataCodec.unpack(wordListStr);
                            val voiceWordsStr=DataCodec.toText(bytesData)
                            // The raw JSON is stored before parsing, so the store is updated even
                            // when parsing below fails.
                            VoiceWordStore.setVoiceWordsJson(voiceWordsStr)
                            try {
                                // WordListTypeToken supplies the element type that erasure would
                                // otherwise hide from Gson.
                                val wordListData = JsonParser2.Companion.fromJson<List<QjVoiceWordEntity>>(voiceWordsStr, WordListTypeToken().type)

                                // viewModelScope runs on the main dispatcher, so value can be set
                                // directly.
                                wordData.value = wordListData
                            } catch (e: Exception) {
                                wordData.value = null
                                e.printStackTrace()
                            }
                        } else wordData.value = null
                    }
                }

            } catch (e: Exception) {
                wordData.value = null
                e.printStackTrace()
            }
        }
    }
}
