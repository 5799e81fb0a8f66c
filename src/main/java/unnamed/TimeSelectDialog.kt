/*
 * Shows a bottom dialog that embeds a wheel time picker in wheelContainer, enabling only the
 * fourth and fifth of its six fields with three visible, cyclic rows. selectedTime starts as the
 * given string or empty and is replaced by DateUtils7.formatTime on every wheel change. Confirm
 * passes the current selectedTime to the callback and dismisses; cancel only dismisses.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelnovo.tianqi.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeSelectDialog(context: Context, selectTime: String?, confirm: (String) -> Unit) :
    BaseBottomDialog(context, R.layout.qj_voice_dialog_select_time) {

    private var selectedTime: String = selectTime ?: ""

    /**
     * Has an empty body; the chosen time is tracked by the change listener set in init instead.
     */
    private val onTimeSelectChanged: (date: Date, v: View?) -> Unit = {date, v ->

    }

    private val confirmCallBack = confirm

    private fun updateSelectedTime(date: Date) {
        selectedTime = DateUtils7.formatTime(date)
    }

    /**
     * If the wheel was never moved, the callback gets the initial string, or an empty one when
     * none was given.
     */
    private val onConfirmClick: (v: View) -> Unit = {
        confirmCallBack.invoke(selectedTime)
        dismiss()
    }

    private val onCancelClick: (v: View) -> Unit = {
        dismiss()
    }

    // 初始化时间选择器
    init {
        apply {
            val wheelContainer = getView(R.id.wheelContainer) as FrameLayout

            val pvTime = TimePickerBuilder(context, onTimeSelectChanged)
                .isDialog(false).setDecorView(wheelContainer)
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setBgColor(context.resources.getColor(android.R.color.transparent))
                .setTitleBgColor(context.resources.getColor(android.R.color.transparent))
                .setTextColorCenter(context.resources.getColor(R.color.color_black_a80))
                .setLineSpacingMultiplier(1f)
                .setDividerColor(context.resources.getColor(android.R.color.transparent))
                .setItemVisibleCount(3)
                .setTextColorOut(context.resources.getColor(R.color.color_black_a30))
                .isAlphaGradient(true)
                .isCenterLabel(false)
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setContentTextSize(DensityUtils.dip2px(context, 40f))
                .setLayoutRes(R.layout.qj_voice_pickerview_time) {

                }
                .setTimeSelectChangeListener { date ->
                    updateSelectedTime(date)
                }
            // A non-empty initial time must match the pattern, or parse throws a ParseException
            // while the dialog is being constructed.
            if (!selectTime.isNullOrEmpty()) {
                val simpleDateFormat = SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val date = simpleDateFormat.parse(selectTime)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Set before build() so the wheel opens on the given time.
                pvTime.setDate(calendar)
                // Keeps the caller's string as given rather than reformatting it, so confirming
                // without scrolling returns exactly what was passed in.
                selectedTime = selectTime
            }

            pvTime.build().show(false)

            // Listeners go on the dialog's own views.
            getView(R.id.textConfirm).setOnClickListener(onConfirmClick)
            getView(R.id.textCancel).setOnClickListener(onCancelClick)
        }
    }

}
