/*
 * Fetches calendar info off the main thread and hands a parsed CalendarBean, or null, to the
 * callback on the main thread. The coroutine runs in viewModelScope, so it is tied to the
 * ViewModel's lifetime. A null response, empty data, a non-success response or any thrown
 * exception each reports null.
 */
package com.caldara.main.modules.flash.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.CalendarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CalendarApi
import unnamed.CalendarInfoCallback
import unnamed.DataCodec
import unnamed.GsonHolder
import unnamed.RetrofitHolder
import unnamed.StringDecoder

class MasterModel(application: Application) : AndroidViewModel(application) {

  fun requestCalendarInfo(callback: CalendarInfoCallback?) {
    viewModelScope.launch {
      try {
        withContext(Dispatchers.IO) {
          // The !! makes a missing Retrofit instance throw, which the catch turns into a null
          // result.
          val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
          val api = retrofit.create(CalendarApi::class.java)
          val response = api.getCalendarInfo()
          if (response == null) {
            withContext(Dispatchers.Main) {
              callback?.onResult(null)
            }
          } else if (response.isSuccess) {

            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(response.data)) {
              val data = response.data

              // the payload arrives encoded and is decoded before JSON parsing
              val encryptBytes = DataCodec.decode(data)
              val plainBytes = DataCodec.decrypt(encryptBytes)
              val listType = CalendarBean::class.java
              // The class token names a single CalendarBean, not a list.
              val dataBean = GsonHolder.getInstance().parse(plainBytes, listType)
              withContext(Dispatchers.Main) {
                callback?.onResult(dataBean)
              }
            } else {
              withContext(Dispatchers.Main) {
                callback?.onResult(null)
              }
            }

          } else {
            // Throwing sends a non-success response down the shared catch path.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        // Failures from the request, decoding or parsing land here.
        withContext(Dispatchers.Main) {
          callback?.onResult(null)
        }
      }
    }
  }

}
