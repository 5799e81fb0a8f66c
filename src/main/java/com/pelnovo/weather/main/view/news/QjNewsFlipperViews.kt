/*
 * A FrameLayout built with a null context whose getObservable stores each new subscriber's
 * observer in subscriber, replacing any earlier one, without emitting anything itself.
 */
package com.pelnovo.weather.main.view.news

import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.Observer

public class QjNewsFlipperViews protected constructor() : FrameLayout(null){
    private var subscriber: Observer<in Int>? = null
    private fun getObservable(): Observable<Int> {
        return object : Observable<Int>() {
            override fun subscribeActual(observer: Observer<in Int>) {
                subscriber = observer
            }
        }
    }
}
