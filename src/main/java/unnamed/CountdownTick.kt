/*
 * Shows the time left until a fixed end time on three hour, minute and second views whenever a
 * CountDownTimer2 ticks. The tick's time argument is ignored, and the time left is read from the
 * system clock instead.
 */
package unnamed

import android.widget.TextView

class CountdownTick(
    private val endTime: Long,
    private val hourView: TextView,
    private val minuteView: TextView,
    private val secondView: TextView
) : CountDownTimer2.TickListener {
    override fun onTick(time: Long) {
        val lefTime = endTime - System.currentTimeMillis()
        if (lefTime > 0) {
            // Integer division drops the milliseconds, so 3,661,500 ms left gives 3661 s.
            val bean = EndTimeFormatter.formatDuration(lefTime / 1000)
            hourView.text = bean.hour
            minuteView.text = bean.minutes
            secondView.text = bean.second
        } else {
            hourView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            minuteView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            secondView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onComplete(adPosition: String?) {

    }

}
