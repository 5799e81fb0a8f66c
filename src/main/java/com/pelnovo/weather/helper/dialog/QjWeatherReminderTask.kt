/*
 * Shows a weather reminder through WeatherReminderManager, but only when this handler's key is on
 * top of the task stack. onSuccess starts the reminder and subscribes to tab-change events. It
 * calls checkAndFinish at once and again on each such event; when WeatherMainService allows
 * dialogs in a fragment, that method cancels the returned job. The reminder's result callback
 * updates the task stack, waits 100 ms on the main thread before choosing to show or dismiss the
 * dialog, and unregisters the subscriber.
 */
package com.pelnovo.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.comm.common_sdk.utils.registerEventBusSubscriber
import com.service.main.WeatherMainService
import com.service.main.event.QjChangeTabEvent
import com.pelnovo.weather.app.QjMainApp
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseRequestHandler
import unnamed.DialogPriority
import unnamed.DialogResultCallback
import unnamed.PopupItem
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskStackManager
import unnamed.WeatherReminderManager

/**
 * 天气提醒弹框
 */
class QjWeatherReminderTask(activity: FragmentActivity) : BaseRequestHandler(activity) {
    /**
     * Tab-change subscriber kept so the result callback can remove it; it stays null until
     * onSuccess sets it.
     */
    var observer: LifecycleObserver? = null

    init {
        expectedCode = DialogPriority.weatherReminderPriority
    }

    /**
     * Looked up on first use and then reused by checkAndFinish; the delayed result callback looks
     * the service up again on its own.
     */
    private val service: WeatherMainService? by lazy { ServiceLocator.getInstance().getService(WeatherMainService::class.java) }

    /**
     * Used by both the immediate check and the tab-change handler. The comparison is against true,
     * so a null service skips the block just as a false answer does. When the block runs, the
     * loading state is shown, outside touches no longer cancel the entity, and the job is
     * cancelled if there is one.
     */
    fun checkAndFinish(dialogEntity: PopupItem, job: Job?) {
        if (service?.supportShowDialogInFragment() == true) {
            setLoadingVisible(true)
            dialogEntity.canceledOnTouchOutside = false
            job?.cancel()
        }
    }

    companion object {
        @JvmField
        val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        // Dismisses without starting the reminder when another task is on top of the stack.
        if (!TaskStackManager.isTopTask(PREF_KEY)) {
            dismissDialog()
            return
        }

        val job = WeatherReminderManager(activity, object : DialogResultCallback {
            override fun onResult(success: Boolean) {
                if (success)
                    // Success keeps this task on top; failure replaces it.
                    TaskStackManager.moveTaskToTop(PREF_KEY)
                else
                    TaskStackManager.replaceTask(PREF_KEY)

                // After 100 ms on the main thread, asks the service again and either shows the
                // dialog with loading visible or dismisses it.
                QjMainApp.runOnMainThreadDelayed({
                    val service = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (service.supportShowDialogInFragment()) {
                        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setLoadingVisible(true)
                        showDialog()
                    } else {
                        dismissDialog()
                    }
                }, 100)

                // Reads the field when the callback fires, so the subscriber assigned below is the
                // one removed from the lifecycle and the default EventBus.
                if (observer != null) {
                    activity.lifecycle.removeObserver(observer!!)
                    EventBus.getDefault().unregister(observer!!)
                }
            }
        }).showWeatherReminder()

        // Receives QjChangeTabEvent on the main thread and passes each event to checkAndFinish
        // with this popup's entity and job.
        val o = object : LifecycleObserver {
            @Subscriber(mode = ThreadMode.MAIN)
            fun onEvent(event: QjChangeTabEvent) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checkAndFinish(dialogEntity, job)
            }
        }
        observer = o
        activity?.let { it.registerEventBusSubscriber(o) }
        // Checks once at once, which covers a service that already allows dialogs in a fragment
        // before any tab change arrives.
        checkAndFinish(dialogEntity, job)
    }
}
