/*
 * Drives the countdown on the main thread by reposting one Runnable every second and measuring
 * elapsed wall-clock time from the start, so late ticks don't add up.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * 闪屏倒计时：每秒回调一次剩余秒数，到时回调 onComplete(tag)。
 * duration 小于 1000 时按秒计，否则按毫秒计；count 为显示的倒计时秒数。
 */
class CountdownTimer(private val tag: String) {

    interface Callback {
        fun onTick(time: Long)
        fun onComplete(adPosition: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var running = false

    fun start(duration: Long, count: Long, callback: Callback) {
        cancel()
        this.callback = callback
        running = true
        // Example: a duration of 5 runs 5000 ms, and a duration of 5000 also runs 5000 ms.
        val totalMillis = if (duration < 1000) duration * 1000 else duration
        val startAt = System.currentTimeMillis()
        val tick = object : Runnable {
            override fun run() {
                // If onTick calls cancel, the repost after it still happens; this check makes that
                // run stop silently.
                if (!running) return
                val elapsed = System.currentTimeMillis() - startAt
                if (elapsed >= totalMillis) {
                    running = false
                    this@CountdownTimer.callback?.onComplete(tag)
                    return
                }
                // With count 5 and 2300 ms elapsed, this shows 3; values below zero show as 0.
                val remaining = count - elapsed / 1000
                this@CountdownTimer.callback?.onTick(if (remaining > 0) remaining else 0)
                handler.postDelayed(this, 1000)
            }
        }
        handler.post(tick)
    }

    fun cancel() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    fun release() {
        cancel()
        callback = null
    }
}
