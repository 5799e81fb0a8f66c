/*
 * Shows a popup task only while it is at the top of the task stack, and drives the request through
 * a controller. On the controller's result, the stack is updated, the dialog is dismissed and any
 * observer is unregistered. While the request's job runs, an observer listens for tab change
 * events. When the main service says dialogs can be shown in a fragment, the observer shows
 * loading, blocks outside-touch cancel, cancels the job and unregisters itself. onJobCompleted
 * makes the same check once when the job finishes.
 */
package com.pelnovo.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.service.main.WeatherMainService
import com.service.main.event.QjChangeTabEvent
import com.comm.common_sdk.utils.registerEventBusSubscriber
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseRequestHandler
import unnamed.DialogPriority
import unnamed.DialogResultCallback
import unnamed.HuafeiAdController
import unnamed.JobCallback
import unnamed.PopupItem
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskStackManager

class QjHuaFeiShowTask(activity: FragmentActivity) : BaseRequestHandler(activity) {

    companion object {
        /**
         * Key under which this task is tracked in TaskStackManager; the same static value is used
         * for the top check and for the stack updates.
         */
        @JvmField
        val showKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // Tags this handler with the priority constant for this popup type.
        expectedCode = DialogPriority.huaFeiPriority
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        if (!TaskStackManager.isTopTask(showKey)) {
            // 当前任务不是最高优先级时，忽略当前弹窗
            dismissDialog()
            return
        }

        // Shared between the result callback and the job callbacks; it stays null until onJob
        // runs, so a result that arrives earlier skips unregistering.
        var observer: LifecycleObserver? = null
        val dialogResultCallback = object : DialogResultCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    // Success keeps the task at the top of the stack; failure replaces it instead.
                    TaskStackManager.moveTaskToTop(showKey)
                } else {
                    TaskStackManager.replaceTask(showKey)
                }
                dismissDialog()

                observer?.let {
                    activity.lifecycle.removeObserver(it)
                    EventBus.getDefault().unregister(it)
                }
            }
        }
        val addInterestHelper = HuafeiAdController(activity, dialogResultCallback)

        addInterestHelper.requestJobDialog(object : JobCallback {
            override fun onJob(job: Job?) {
                // One object serves both as lifecycle observer and as EventBus subscriber, so each
                // exit path removes it from both.
                observer = object : LifecycleObserver {
                    @Subscriber(mode = ThreadMode.MAIN)
                    fun onEvent(event: QjChangeTabEvent) {
                        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        val weatherMainService = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                        val topTask = weatherMainService.supportShowDialogInFragment()
                        if (topTask){
                            // 当前为top界面时取消任务并移除监听
                            setLoadingVisible(true)
                            dialogEntity.canceledOnTouchOutside=false
                            if (job != null) {
                                job?.cancel()
                            }

                            activity.lifecycle.removeObserver(this)
                            EventBus.getDefault().unregister(this)
                        }

                        // Even when the fragment check fails, a job that is no longer active makes
                        // the observer unsubscribe, so later tab changes are ignored.
                        if (job != null) {
                            if (!job.isActive){
                                activity.lifecycle.removeObserver(this)
                                EventBus.getDefault().unregister(this)
                            }
                        }
                    }
                }
                observer?.let {
                    activity?.let { act ->
                        act.registerEventBusSubscriber(it)
                    }
                }
            }

            // Runs the fragment check once more when the job ends; if the check fails, the
            // observer stays registered until a tab event finds the job inactive.
            override fun onJobCompleted(job: Job?) {
                val weatherMainService = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                val topTask = weatherMainService.supportShowDialogInFragment()

                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (topTask){
                    // 当前为top界面时取消任务并移除监听
                    setLoadingVisible(true)
                    dialogEntity.canceledOnTouchOutside=false
                    if (job != null) {
                        job?.cancel()
                    }
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    observer?.let {
                        activity.lifecycle.removeObserver(it)
                        EventBus.getDefault().unregister(it)
                    }
                }

            }
        })
    }
}
