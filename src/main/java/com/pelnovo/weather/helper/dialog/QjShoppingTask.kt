/*
 * Runs the shopping step of a dialog chain. onSuccess opens shopping through ShoppingServiceHolder
 * only while TASK_KEY is the top task, keeps the returned Job, and registers an observer for
 * QjChangeTabEvent. When WeatherMainService supports fragment dialogs, either immediately or on a
 * tab change, the job is cancelled and outside touches no longer cancel the dialog. The shopping
 * result updates the task stack, unregisters the observer, and after a delay shows or dismisses
 * the dialog.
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
import unnamed.ShoppingServiceHolder
import unnamed.StringDecoder
import unnamed.TaskStackManager

class QjShoppingTask(activity: FragmentActivity) : BaseRequestHandler(activity) {

    /**
     * onResult uses this to unregister the observer that onSuccess created; it stays null if
     * onSuccess returns early.
     */
    var lifecycleObserver: LifecycleObserver? = null

    companion object {
        @JvmField
        val TASK_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        expectedCode = DialogPriority.shoppingPriority
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        // When this task is not on top, the dialog is dismissed and shopping is never opened.
        if (!TaskStackManager.isTopTask(TASK_KEY)) {
            dismissDialog()
            return
        }
        var shoppingJob: Job? = null
        // The Job from openShopping is what the tab-change handler and the final check cancel; a
        // null Job makes those calls do nothing.
        shoppingJob = ShoppingServiceHolder.openShopping(activity, object : DialogResultCallback {

            override fun onResult(success: Boolean) {
                if (success) {
                    TaskStackManager.moveTaskToTop(TASK_KEY)
                } else {
                    TaskStackManager.replaceTask(TASK_KEY)
                }

                // Here the delay is 310, longer than the 100 used by the luck-draw tasks, before
                // the show-or-dismiss check runs.
                QjMainApp.runOnMainThreadDelayed({
                    checkService()
                }, 310)

                // Skipped while the observer is null; otherwise it removes the observer from the
                // activity lifecycle and unregisters it from EventBus.
                lifecycleObserver?.let {
                    this@QjShoppingTask.activity.lifecycle.removeObserver(it)
                    EventBus.getDefault().unregister(it)
                }
            }

            // Queries the service at call time: if supported, it shows loading and calls
            // showDialog; otherwise it calls dismissDialog.
            private fun checkService() {
                val serviceRunning =
                    ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()

                if (serviceRunning) {
                    setLoadingVisible(true)
                    showDialog()
                } else {
                    dismissDialog()
                }
            }
        })
        lifecycleObserver = object : LifecycleObserver {

            // Runs on the main thread for each tab change and repeats the cancel-and-lock steps
            // used at the end of onSuccess.
            @Subscriber(mode = ThreadMode.MAIN)
            fun onEvent(eventBean: QjChangeTabEvent) {
                Log.e(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                    setLoadingVisible(true)
                    dialogEntity.canceledOnTouchOutside = false
                    shoppingJob?.let { it.cancel() }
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
            // Handles support that already holds when onSuccess runs, because the handler reacts
            // only to later events.
            setLoadingVisible(true)
            dialogEntity.canceledOnTouchOutside = false
            shoppingJob?.let { it.cancel() }
        }
    }

}
