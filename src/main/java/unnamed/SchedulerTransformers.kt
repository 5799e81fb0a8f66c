/*
 * Provides an RxJava FlowableTransformer that makes upstream work subscribe on the IO scheduler
 * and delivers emissions on the Android main thread. Apply it with compose(ioToMainTransformer()).
 * Each call builds a new transformer that delegates to subscribeIoObserveMain.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Rxjava调用线程切换适配器
 */
class SchedulerTransformers {

    /***
     * IO(Subscribe) -> MainThread(Observer)
     *
     */
    companion object SchedulerTransformersCompanion {
        @JvmStatic
        fun <T> ioToMainTransformer(): FlowableTransformer<T, T> {
            return FlowableTransformer { flowable -> subscribeIoObserveMain(flowable) }
        }

        /***
         * IO -> main
         */
        private fun <T> subscribeIoObserveMain(up: Flowable<T>): Publisher<T> {
            return up.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
