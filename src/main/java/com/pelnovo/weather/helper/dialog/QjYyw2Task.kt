/*
 * Runs one dialog step in a queue of popups. If this step's key is not on top of the
 * TaskStackManager stack, it closes its dialog. Otherwise it starts a full-screen interaction ad
 * through AdPopupController and subscribes an observer to tab-change events. When the ad reports a
 * result, the key is re-filed in the stack and the observer is removed. About 310 ms later the
 * step shows or dismisses its dialog, depending on what WeatherMainService reports at that moment.
 * The shared state is the ad Job and the observer, and both are set inside onSuccess.
 */
package com.pelnovo.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.comm.common_sdk.utils.registerEventBusSubscriber
import com.service.main.WeatherMainService
import com.service.main.event.QjChangeTabEvent
import com.pelnovo.weather.app.QjMainApp
import kotlinx.coroutines.Job
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdPopupController
import unnamed.BaseRequestHandler
import unnamed.DialogPriority
import unnamed.DialogResultCallback
import unnamed.PopupItem
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskStackManager

class QjYyw2Task  constructor(activity: FragmentActivity) : BaseRequestHandler(activity) {

    /**
     * Holds the tab-change subscriber so the ad callback can take it off the activity lifecycle
     * and EventBus later; it stays null until onSuccess assigns it.
     */
    var observer:LifecycleObserver?=null

    init {
        expectedCode = DialogPriority.serviceWaitPriority
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        // Another popup holds the top of the stack, so this step closes its own dialog without
        // starting the ad.
        if(!TaskStackManager.isTopTask(dialogFlagKey)){
            //不为栈顶部 ，直接关闭下一个
            dismissDialog()
            return
        }

        //广告弹窗
        var job: Job? = null

        // The returned Job is kept so the tab-change handler and the check below can cancel the
        // ad; the callback reads the same variable.
        job=AdPopupController(activity,
            object : DialogResultCallback {
                override fun onResult(success: Boolean) {
                    // The ad outcome decides how this step's key is re-filed: moved to the top on
                    // success, replaced on failure, before the delayed show or dismiss.
                    if(success){
                        TaskStackManager.moveTaskToTop(dialogFlagKey)
                    }else{
                        TaskStackManager.replaceTask(dialogFlagKey)
                    }

                    // The service is queried again after the 310 ms delay, so the show or dismiss
                    // follows the state at that time rather than when the ad closed.
                    QjMainApp.runOnMainThreadDelayed({
                        if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                            //选中的首页
                            setLoadingVisible(true)
                            showDialog()
                        } else {
                            dismissDialog()
                        }
                    }, 310)
                    // Cleanup runs on every ad result, whether it succeeded or failed; while
                    // observer is still null this block is skipped.
                    observer?.let {
                        activity.lifecycle.removeObserver(it)
                        EventBus.getDefault().unregister(it)
                    }
                }

            }
        ).showFullInteractionAd()


        // 注册事件监听器
        observer=object : LifecycleObserver {
            // Delivered on the main thread; when the service allows showing, it turns on loading,
            // makes the dialog ignore outside touches and cancels the ad job.
            @Subscriber(mode = ThreadMode.MAIN)
            fun onEvent(event: QjChangeTabEvent) {
                Log.e(
                    StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))
                if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
                    //选中的首页
                    setLoadingVisible(true)
                    dialogEntity.canceledOnTouchOutside = false
                    job?.cancel()
                }
            }
        }
        // The non-null assertion relies on observer having been assigned on the line just above.
        activity?.let { it.registerEventBusSubscriber(observer!!) }

        // The same service check runs once right away, so if it already holds when onSuccess runs,
        // the ad job is cancelled here without waiting for a tab event.
        if (ServiceLocator.getInstance().getService(WeatherMainService::class.java).supportShowDialogInFragment()) {
            //选中的首页
            Log.w(
                StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))
            setLoadingVisible(true)
            dialogEntity.canceledOnTouchOutside = false
            job?.cancel()
        }
    }

    companion object {

        /**
         * A single key shared by every instance, which identifies this step in TaskStackManager
         * for the top check and the re-filing.
         */
        @JvmField val dialogFlagKey: String = StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf())

    }
}
