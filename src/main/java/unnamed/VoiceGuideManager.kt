/*
 * Decides whether to show the voice guide popup from two app-config values and a count and
 * timestamp kept in preferences. A popup is returned when the stored count is below the configured
 * maximum and DateUtils8.isWithinDayRange returns true for now, the last shown time and the
 * configured interval; the count is then incremented and the time saved. Otherwise checkVoiceTips
 * either hides the tips icon or, if a stored new-user flag is true, runs markVoiceGuideShown on
 * the main thread ten seconds later, which writes preferences and posts TsHomeGuideEvent(true).
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.comm.common_res.entity.event.TsHomeGuideEvent
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.main.view.QjVoiceGuidePopup
import org.simple.eventbus.EventBus

class VoiceGuideManager {

    companion object {
        @Synchronized
        fun getInstance(): VoiceGuideManager {
            return ensureInstance()
        }

        private var instance: VoiceGuideManager? = null

        private fun ensureInstance(): VoiceGuideManager {
            return instance ?: VoiceGuideManager().also { instance = it }
        }

        /**
         * 标记语音引导已显示，关闭引导标签并保存状态
         */
        fun markVoiceGuideShown() {
            // Runs on the calling thread; checkVoiceTips schedules it on the main thread.
            PreferenceHelper.getInstance().putBoolean(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false
            )
            PreferenceHelper.getInstance().putLong(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), System.currentTimeMillis()
            )
            // 通知主界面语音引导标签已显示，更新UI状态
            EventBus.getDefault().post(TsHomeGuideEvent(true))
        }
    }

    /**
     * 显示语音引导弹出层，根据配置决定是否显示
     */
    fun showVoiceGuide(anchorView: View?, imageVoiceTips: ImageView?):
            QjVoiceGuidePopup? {
        // Without both views nothing is read or written.
        if (anchorView == null || imageVoiceTips == null) {
            return null
        }
        // 读取一次，返回值未使用
        PreferenceHelper.getInstance().getInt(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), -1)

        val displayTime = AppConfig2.getAppGlobalDisplayTime()
        //间隔天数
        val globalTime = AppConfig2.getAppGlobalTime()

        // 如果语音引导被关闭(显示次数为0)，则不显示
        if (displayTime <= 0) {
            // A configured count of zero or below disables the popup but still handles the tips
            // icon.
            checkVoiceTips(imageVoiceTips)
            return null
        }
        // Missing entries default to 0 and 0L. With displayTime 3, a count of 0 shows the popup
        // and stores 1; after the third showing the stored 3 is not below 3, so it never shows
        // again.
        var displayNum = PreferenceHelper.getInstance()
            .getInt(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
        // 上次显示时间
        val lastTime = PreferenceHelper.getInstance()
            .getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0L)
        // 是否跨天
        val isNewDays = DateUtils8.isWithinDayRange(
            System.currentTimeMillis(),
            lastTime, globalTime
        )
        // 如果未达到最大显示次数且跨天，则显示引导
        if (displayNum < displayTime && isNewDays) {
            // 更新显示次数和时间
            displayNum++
            PreferenceHelper.getInstance()
                .putInt(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), displayNum)
            // Count and time are saved before the popup is built, so a showing is counted even if
            // the caller never displays it.
            PreferenceHelper.getInstance()
                .putLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
            // 创建并返回语音弹出层
            return createVoicePopup(anchorView)
        } else {
            // 不满足显示条件，检查是否需要延迟关闭
            checkVoiceTips(imageVoiceTips)
        }
        return null
    }

    /**
     * 检查语音引导状态，如果是新用户首次显示，延迟关闭引导标签
     */
    fun checkVoiceTips(imageVoiceTips: ImageView?) {
        val newUserTips = PreferenceHelper.getInstance()
            .getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)

        // When the flag is true the icon is left visible until the delayed call runs.
        if (newUserTips) {
            // 新用户首次显示，延迟10秒后自动关闭引导标签
            QjMainApp.runOnMainThreadDelayed({ markVoiceGuideShown() }, 10_000L)
        } else {
            // 隐藏语音引导标签图标
            imageVoiceTips?.visibility = View.GONE
        }
    }

    /**
     * 创建语音引导弹出层
     */
    fun createVoicePopup(voiceContainer: View): QjVoiceGuidePopup {
        // Only the view's context is used; the popup is not shown or positioned here, which is
        // left to the caller.
        val context: Context = voiceContainer.context
        return QjVoiceGuidePopup(context)
    }
}
