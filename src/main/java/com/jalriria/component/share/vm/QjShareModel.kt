/*
 * Holds the share content as LiveData. getShareContent starts a request in viewModelScope, and
 * ShareRequestTask posts the result. Any exception posts null, so observers see a failure and an
 * empty result the same way, as null.
 */
package com.jalriria.component.share.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriria.component.share.entity.QjShareResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class QjShareModel(application: Application) : AndroidViewModel(application) {

    // 活动内容信息
    var shareData: MutableLiveData<QjShareResponse?> = MutableLiveData()

    fun getShareContent() {

        // 异步请求
        viewModelScope.launch {
            try {
                // coroutineScope rethrows failures from the task into this try, so the catch below
                // handles them.
                coroutineScope { ShareRequestTask(this@QjShareModel).run() }
            } catch (e: Exception) {
                e.printStackTrace()
                shareData.postValue(null)
            }
        }
    }
}
