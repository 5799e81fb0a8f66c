/*
 * Supplies a reusable Observable transformer that moves subscription work onto the io scheduler
 * and delivery onto the Android main thread, for use with compose.
 */
package com.component.modifycity.utils

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

class QjRxHelper {
    companion object {
        /**
         * 在io线程订阅，在主线程观察
         */
        @JvmStatic
        fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> {
            return ObservableTransformer {
                it.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
