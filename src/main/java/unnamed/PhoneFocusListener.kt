/*
 * Singleton focus listener that forwards every focus change to the tracker and records a click
 * statistic only when focus is gained, not when it is lost.
 */
package unnamed

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.QjStatisticHelper

internal object PhoneFocusListener : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        Tracker.onFocusChange(view, hasFocus)
        if (hasFocus) {
            QjStatisticHelper.huaFeiEntryClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
