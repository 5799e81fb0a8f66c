/*
 * Runs the second luck-draw step of a dialog chain, with a flow that matches the other luck-draw
 * task except for its priority code. onSuccess starts a draw only while TASK_KEY is the top task,
 * and it listens for QjChangeTabEvent. When WeatherMainService supports fragment dialogs, it
 * cancels the draw job, shows loading and blocks outside-touch cancellation. The draw result moves
 * or replaces the task, removes the observer, and later decides whether to show or dismiss the
 * dialog.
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
import unnamed.LuckDrawHelper
import unnamed.PopupItem
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskStackManager

class QjLuckDraw6Task(activity: FragmentActivity) : BaseRequestHandler(activity) {

    /**
     * Set in onSuccess and read in onResult so that the same observer can be unregistered; it
     * stays null if the top-task check fails.
     */
    var lifecycleObserver: LifecycleObserver? = null

    companion object {
        @JvmField
        val TASK_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        expectedCode = DialogPriority.luckDraw6Priority
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        // A task that is not on top dismisses its dialog and returns before any draw or
        // registration.
        if (!TaskStackManager.isTopTask(TASK_KEY)) {
            dismissDialog()
            return
        }
        // The observer below captures this variable, and any cancel call on a null job does
        // nothing.
        var luckDrawJob: Job? = null
        val luckDrawHelper = LuckDrawHelper(activity, object : DialogResultCallback {
            override fun onResult(success: Boolean) {
                // On success, TASK_KEY moves to the top of the stack; on failure, it is handed to
                // replaceTask.
                if (success) {
                    TaskStackManager.moveTaskToTop(TASK_KEY)
                } else {
                    TaskStackManager.replaceTask(TASK_KEY)
                }
                // The delay of 100 means checkService reads supportShowDialogInFragment as it
                // stands after the wait, not at result time.
                QjMainApp.runOnMainThreadDelayed({
                    checkService()
                }, 100)

                // Skipped while the observer is null; otherwise it undoes both the lifecycle and
                // the EventBus registration.
                lifecycleObserver?.let {
                    this@QjLuckDraw6Task.activity.lifecycle.removeObserver(it)
                    EventBus.getDefault().unregister(it)
                }
            }

            // Uses a fresh service lookup, and either shows loading and the dialog or dismisses
            // the dialog.
            private fun checkService() {
                val service = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                Log.e(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (service.supportShowDialogInFragment()) {
                    Log.e(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    setLoadingVisible(true)
                    showDialog()
                } else {
                    dismissDialog()
                }
            }
        })
        luckDrawJob = luckDrawHelper.startLuckDraw(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        lifecycleObserver = object : LifecycleObserver {

            // Delivered on the main thread; each tab change applies the same cancel-and-lock steps
            // as the immediate check below.
            @Subscriber(mode = ThreadMode.MAIN)
            fun onEvent(eventBean: QjChangeTabEvent) {
                Log.e(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                    setLoadingVisible(true)
                    dialogEntity.canceledOnTouchOutside = false
                    luckDrawJob?.let { it.cancel() }
                }
            }
        }
        activity?.let {
            it.registerEventBusSubscriber(lifecycleObserver!!)
        }
        // Weather already started: keep the dialog pending and cancel the running job
        if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Applies the steps at once when support already holds, because only later tab-change
            // events reach the handler.
            setLoadingVisible(true)
            dialogEntity.canceledOnTouchOutside = false
            luckDrawJob?.let { it.cancel() }
        }
    }

}
