/*
 * Shows a weather reminder dialog for a WeatherReminderInfo, or resumes the continuation with
 * false when its temperature or rain part is missing. The handler is used as a function: invoke
 * passes the info to showReminder. showReminder builds the dialog, asks the manager for two ads,
 * and fills the date, solar term, temperature and rain views. It also wires the like and close
 * buttons. One DialogDismissAction, built from the dialog and the continuation, is shared by both
 * ad loads and the close button.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.WeatherReminderInfo
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import kotlinx.coroutines.CancellableContinuation
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume

/**
 * Holds the manager, which supplies the activity and loads the ads, and the continuation that
 * waits for the reminder's outcome.
 */
class ReminderInfoHandler(
    private val manager: WeatherReminderManager,
    private val continuation: CancellableContinuation<Boolean>
) : (WeatherReminderInfo?) -> Unit {

    fun showReminder(it: WeatherReminderInfo?) {
        val temperature = it?.temperature
        val rain = it?.rain
        // 1. 前置空值校验：拦截弹窗创建
        if (temperature == null || rain == null) {
            // The continuation may already be cancelled or resumed, so it is resumed only while
            // active; a second resume would throw.
            if (continuation.isActive) {
                continuation.resume(false)
            }
            return
        }

        // 2. 创建弹窗
        val dialog = BaseCenterDialogLife(manager.activity, R.layout.dialog_home_weather_reminder)

        val root = dialog.getDialogView()
        // Created once so that both ads and the close button run the same action.
        val closeAction = DialogDismissAction(dialog, continuation)
        manager.loadAd(root.findViewById(R.id.adContainer1), StringDecoder.decode(byteArrayOf(), byteArrayOf()), closeAction)
        manager.loadAd(root.findViewById(R.id.adContainer2), StringDecoder.decode(byteArrayOf(), byteArrayOf()), closeAction)
        // 3. 控件初始化
        val text1 = dialog.findViewById<TextView>(R.id.text1)
        val text2 = dialog.findViewById<TextView>(R.id.text2)
        val text3 = dialog.findViewById<ImageView>(R.id.ivFestival)
        val ivTemperatureBg = dialog.findViewById<ImageView>(R.id.bgTemperature)
        val ivTemperature = dialog.findViewById<ImageView>(R.id.ivTemperature)
        val temperatureDesc = dialog.findViewById<TextView>(R.id.tvTemperature)
        val ivRainBg = dialog.findViewById<ImageView>(R.id.bgRain)
        val ivRain = dialog.findViewById<ImageView>(R.id.ivRain)
        val rainDesc = dialog.findViewById<TextView>(R.id.tvRain)
        val ivDianZan = dialog.findViewById<ImageView>(R.id.ivDianZan)
        val lottieDianZan = dialog.findViewById<LottieAnimationView>(R.id.lottieDianZan)
        val tvDianZan = dialog.findViewById<TextView>(R.id.tvDianZan)
        val ivClose = dialog.findViewById<TextView>(R.id.vClose)

        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added; on 5 March this writes 3 followed directly
        // by 5.
        text1.text = "${calendar.get(Calendar.MONTH) + 1}${calendar.get(Calendar.DAY_OF_MONTH)}"

        // 4. 订阅日历数据
        ReminderInfoBus.loadCalendar { calendarBean ->
            if (calendarBean != null) {
                // Joins the start time formatted as a date, a decoded string, and the
                // DateTextUtils text for the same start time.
                val solarTermDesc = "${DateUtils7.formatDate(Date(calendarBean.startTime))}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DateTextUtils.getDateText(calendarBean.startTime)}"
                text2.text = solarTermDesc

                // 加载节日图标
                if (calendarBean.nextHolidayDay == 0) {
                    val festivalIcon = WeatherIconUtil.getSolarTermIcon(calendarBean.nextHoliday)
                    text3.setImageResource(festivalIcon)
                }
            }
        }

        // 5. 加载温度相关图片和文本
        ImageLoader.loadImage(manager.activity,ivTemperatureBg,temperature.backgroundUrl)
        ImageLoader.loadImage(manager.activity,ivTemperature,temperature.keyWordUrl)
        temperatureDesc.text = temperature.desc

        // 6. 加载降雨相关图片和文本
        ImageLoader.loadImage(manager.activity,ivRainBg,rain.backgroundUrl)
        ImageLoader.loadImage(manager.activity,ivRain,rain.keyWordUrl)
        rainDesc.text = rain.desc

        // 7. 点赞按钮点击事件
        ivDianZan.setDebouncedClickListener {
            Tracker.onClick(it)
            // isSelected serves as the liked flag, so the animation, text change and statistic
            // happen on the first tap only; later taps are only tracked.
            if (!it.isSelected) { // 已点赞则不重复触发
                it.isSelected = true
                ivDianZan.visibility = View.GONE
                lottieDianZan.visibility = View.VISIBLE
                lottieDianZan.playAnimation()
                tvDianZan.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                QjStatisticHelper.weatherWarnPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        // 8. 关闭按钮点击事件
        ivClose.setDebouncedClickListener(listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                QjStatisticHelper.weatherWarnPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Closing runs the shared action rather than dismissing the dialog directly here.
                closeAction()
            }
        })

        // 9. 弹窗配置
        dialog.setTouchOutside(false)
        dialog.setCancel(false)
        dialog.show()
        QjStatisticHelper.weatherWarnPopupShow()
    }

    /**
     * Lets the handler be passed wherever a (WeatherReminderInfo?) -> Unit callback is expected.
     */
    override fun invoke(p1: WeatherReminderInfo?) {
        showReminder(p1)
    }
}
