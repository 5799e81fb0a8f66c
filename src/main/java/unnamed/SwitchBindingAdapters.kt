/*
 * Provides data-binding adapters that push bound checked or selected state into SwitchButton and
 * RadiusTextView. They also forward user check changes to listeners after reporting each one to
 * Tracker. Radio-style switches disable themselves once checked, so they cannot be turned off from
 * the switch itself.
 */
package unnamed

import androidx.databinding.BindingAdapter

import com.bytedance.applog.tracker.Tracker
import com.comm.widget.radius.RadiusTextView
import com.kyleduo.switchbutton.SwitchButton
import com.pelnovo.tianqi.R

object SwitchBindingAdapters {

    @BindingAdapter("isRadioButtonChecked")
    @JvmStatic
    fun setRadioButtonChecked(button: SwitchButton, isChecked: Boolean?) {
        // A null value leaves the switch as it is. True gives a checked, disabled switch; false
        // gives an unchecked, enabled one.
        if (isChecked != null) {
            button.isChecked = isChecked
            button.isEnabled = !isChecked
        }
    }


    /***
     *开关监听
     */
    @BindingAdapter("onButtonChecked")
    @JvmStatic
    fun setOnButtonChecked(button: SwitchButton, check: CheckListener) {
        // This replaces any earlier change listener on the button, and Tracker is told before the
        // bound listener runs.
        button.setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            check.onChecked(isChecked)
        }
    }

    /**
     * 两种情况都会触发 但是isChecked的值不一样
     */
    @BindingAdapter("onRadioButtonChecked")
    @JvmStatic
    fun setOnRadioButtonChecked(button: SwitchButton, check: RadioCheckListener) {
        // The listener runs only on becoming checked. Becoming unchecked, for example through a
        // bound false value, re-enables the switch without notifying the listener.
        button.setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            if (isChecked) {
                check.onChecked()
                button.isEnabled = false
            } else {
                button.isEnabled = true
            }
        }
    }


    /**
     * 周重复 选中
     */
    @BindingAdapter("onTimeRepeatSelect")
    @JvmStatic
    fun setTimeRepeatSelected(textView: RadiusTextView, isSelect: Boolean?) {
        // A null value keeps the current colours. True uses the highlight background with white
        // text, and false uses the date-select background with dimmed black text.
        if (isSelect != null) {
            val delegate = textView.delegate
            if (isSelect) {
                delegate.setNormalBgColor(textView.context.resources.getColor(R.color.xt_color_16ACFF))
                delegate.setTextColor(textView.context.resources.getColor(R.color.white))
            } else {
                delegate.setNormalBgColor(textView.context.resources.getColor(R.color.xt_color_date_select_bg))
                delegate.setTextColor(textView.context.resources.getColor(R.color.color_black_a40))
            }
        }
    }


}
