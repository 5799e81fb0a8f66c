/*
 * Runs a popup through PopupAdController, but only after confirming PREF_KEY is on top of
 * TaskStackManager. onSuccess starts the popup and subscribes to tab-change events. Both the
 * subscriber and an immediate check cancel the job when WeatherMainService allows dialogs in a
 * fragment. When the controller reports a result, the callback adjusts the task stack. After a 310
 * ms main-thread delay it shows or dismisses the dialog, then drops the subscriber.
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
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseRequestHandler
import unnamed.DialogPriority
import unnamed.DialogResultCallback
import unnamed.PopupAdController
import unnamed.PopupItem
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskStackManager

class QjYyw1Task(activity: FragmentActivity) : BaseRequestHandler(activity) {

    /**
     * Set in onSuccess and read by the result callback to remove the tab-change subscriber.
     */
    var observer: LifecycleObserver? = null

    init {
        // Uses DialogPriority.serviceGateSimplePriority as the code this handler responds to.
        expectedCode = DialogPriority.serviceGateSimplePriority
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        // With another task on top, the dialog is dismissed at once and showPopupAd is never
        // called.
        if (!TaskStackManager.isTopTask(PREF_KEY)) {
            dismissDialog()
            return
        }

        val job = PopupAdController(activity, object : DialogResultCallback {
            override fun onResult(success: Boolean) {
                if (success)
                    // A successful result moves this task to the top; an unsuccessful one replaces
                    // it on the stack.
                    TaskStackManager.moveTaskToTop(PREF_KEY)
                else
                    TaskStackManager.replaceTask(PREF_KEY)

                // After 310 ms on the main thread, the service is queried afresh: loading is shown
                // with the dialog if dialogs are allowed in a fragment, otherwise the dialog is
                // dismissed.
                QjMainApp.runOnMainThreadDelayed({
                    if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                        setLoadingVisible(true)
                        showDialog()
                    } else {
                        dismissDialog()
                    }
                }, 310)
                // Checked when the callback runs rather than when it is built, so the subscriber
                // created below is the one unregistered from the lifecycle and the default
                // EventBus.
                if (observer != null) {
                    activity.lifecycle.removeObserver(observer!!)
                    EventBus.getDefault().unregister(observer!!)
                }
            }
        }).showPopupAd()

        // Cancels the pending dialog when a tab change arrives while dialogs are blocked
        observer = object : LifecycleObserver {
            @Subscriber(mode = ThreadMode.MAIN)
            fun onEvent(event: QjChangeTabEvent) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                    setLoadingVisible(true)
                    dialogEntity.canceledOnTouchOutside = false
                    job?.cancel()
                }
            }
        }
        activity?.let { it.registerEventBusSubscriber(observer!!) }


        // Applies the tab-change logic once immediately, so the job is cancelled without a tab
        // event if the service already allows dialogs in a fragment.
        if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setLoadingVisible(true)
            dialogEntity.canceledOnTouchOutside = false
            job?.cancel()
        }
    }

    companion object {
        @JvmField
        val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
