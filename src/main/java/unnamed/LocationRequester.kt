/*
 * Requests a location on behalf of an activity and reacts to each status update with dialogs and
 * LocationCallback calls. startLocation fetches and caches OsLocationServerDelegate via
 * ServiceLocator with the service's own dialog disabled. It then passes a lazily created
 * LocationResultListener, which forwards every result to handleLocationStatus. While the status is
 * running, a loading dialog shows. Any other status closes it and reports success, or on failure
 * optionally shows the error dialog and calls onError. The activity is held weakly, so work stops
 * once it is collected.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.service.OsLocationServerDelegate
import java.lang.ref.WeakReference

/**
 * 定位请求器
 */
class LocationRequester {
    private var fragmentRef: WeakReference<Fragment>? = null
    private var contextRef: WeakReference<Context>? = null

    // 支持Activity
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var loadingDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    private var locationDialog: Dialog? = null

    private var locationDelegate: OsLocationServerDelegate? = null
    private var showErrorDialog = true
    private var enabled = true
    @get:JvmName("resultListenerLazy")
    private val resultListener by lazy { LocationResultListener(this) }
    internal var listener: LocationCallback? = null

    interface LocationCallback {
        fun onSuccess(cityInfo: OsLocationCityInfo?)
        fun onError()
        fun onCancel()
    }

    constructor(
        activity: FragmentActivity,
        showLocationErrorDialog: Boolean,
        locationListener: LocationCallback
    ) {
        activityRef = WeakReference(activity)
        // Only this constructor lets the caller turn off the error dialog. The two-argument
        // constructor keeps the default of true.
        showErrorDialog = showLocationErrorDialog
        contextRef = WeakReference(activity)
        listener = locationListener
    }

    constructor(activity: FragmentActivity, locationListener: LocationCallback) {
        activityRef = WeakReference(activity)
        contextRef = WeakReference(activity)
        listener = locationListener
    }

    fun handleLocationStatus(locationStatus: LocationStatus?, info: OsLocationCityInfo?) {
        if (locationStatus == LocationStatus.LOCATION_RUNNING) {
            showLocationDialog()
        } else {
            dismissLocationDialog()
            if (locationStatus == LocationStatus.LOCATION_SUCCESS) {
                if (listener != null) {
                    listener!!.onSuccess(info)
                }
            } else {
                // showErrorDialog is checked here, not inside showLocationErrorDialog, so a direct
                // call to that method ignores the flag.
                if (showErrorDialog) {
                    showLocationErrorDialog()
                }
                if (listener != null) {
                    listener!!.onError()
                }
            }
        }
    }

    /**
     * 取消所有弹窗
     */
    fun dismissAllDialogs() {
        dismissDialog(locationDialog)
        dismissDialog(errorDialog)
        dismissDialog(loadingDialog)
    }

    /**
     * 取消弹窗
     */
    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消定位弹窗
     */
    fun dismissLocationDialog() {
        dismissDialog(locationDialog)
    }

    /**
     * 获取请求器
     */
    val delegate: OsLocationServerDelegate?
        get() {
            if (locationDelegate == null) {
                // Cached after the first non-null lookup. setShowDialog(false) leaves all
                // on-screen dialogs to this class.
                locationDelegate = ServiceLocator.getInstance().getService(
                    OsLocationServerDelegate::class.java
                )
                if (locationDelegate != null) {
                    locationDelegate!!.setShowDialog(false)
                }
            }
            return locationDelegate
        }

    fun getResultListener(): LocationResultListener {
        return resultListener
    }

    /**
     * 显示定位弹窗
     */
    fun showLocationDialog() {
        try {
            // enabled gates both dialogs, and a collected context turns the call into a no-op.
            val context = contextRef?.get() ?: return
            if (!enabled) {
                return
            }
            locationDialog = LocationDialogs.showLoadingDialog(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示错误弹窗
     */
    fun showLocationErrorDialog() {
        try {
            val context = contextRef?.get() ?: return
            // Avoids stacking a second error dialog over one that is still showing.
            if (errorDialog != null && errorDialog!!.isShowing) {
                return
            }
            if (!enabled) {
                return
            }
            errorDialog =
                LocationDialogs.showLocationErrorDialog(context, LocationRequesterCallback(context, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动定位
     */
    fun startLocation() {
        Logger.logger.log(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
        val locationRequester = delegate
        try {
            // A fragment is tried before the activity. Both constructors set only activityRef, so
            // requests go through requestLocationWithActivity. With no delegate or a collected
            // activity, nothing is requested and no callback fires.
            if (fragmentRef != null && fragmentRef!!.get() != null) {
                if (locationRequester != null) {
                    locationRequester.requestLocationWithFragment(
                        fragmentRef?.get()!!,
                        this.getResultListener()
                    )
                }
            } else if (activityRef != null && activityRef!!.get() != null) {
                if (locationRequester != null) {
                    locationRequester.requestLocationWithActivity(
                        activityRef?.get()!!,
                        this.getResultListener()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
