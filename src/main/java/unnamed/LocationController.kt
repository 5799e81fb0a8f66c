/*
 * Drives a location request for a fragment and turns the service's status updates into dialogs and
 * LocationCallback calls. requestLocation looks up OsLocationServerDelegate through
 * ServiceLocator, caches it with the service's own dialog turned off, and hands it the lazily
 * built resultListener. Every result then reaches handleLocationStatus. That method shows a
 * loading dialog while the status is running, closes it for any other status, and reports success
 * or error. The host objects are held weakly, and the showErrorDialog flag gates both the loading
 * and error dialogs.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationResultBean
import com.zalrilor.locationservice.service.OsLocationServerDelegate
import java.lang.ref.WeakReference

/**
 * 通用的定位控制器
 */
class LocationController {
    /**
     * Weak references keep the controller from holding its host alive. Every use re-reads get()
     * and gives up when the host has been collected.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var contextRef: WeakReference<Context>? = null
    private var activityRef: WeakReference<FragmentActivity>? = null // 支持Activity


    private var loadingDialog: Dialog? = null
    private var locationErrorDialog: Dialog? = null
    private var errorDialog: Dialog? = null

    private var locationDelegate: OsLocationServerDelegate? = null
    private var showErrorDialog = true
    @get:JvmName("resultListenerLazy")
    private val resultListener: LocationListener2 by lazy {
        object : LocationListener2 {
            override fun onLocationResult(resultBean: OsLocationResultBean) {
                handleLocationStatus(resultBean.locationStatus, resultBean.locationCityInfo)
            }
        }
    }
    internal var listener: LocationCallback? = null

    interface LocationCallback {
        fun onSuccess(cityInfo: OsLocationCityInfo?)
        fun onError()
        fun onCancel()
        fun onStatus(s: String?)
    }

    constructor(fragment: Fragment, locationListener: LocationCallback) {
        fragmentRef = WeakReference(fragment)
        val context = fragment.activity
        if (context != null) {
            // Without an attached activity the context stays null, and both dialog methods then
            // return immediately.
            contextRef = WeakReference(context)
        }
        listener = locationListener
    }

    fun handleLocationStatus(locationStatus: LocationStatus?, info: OsLocationCityInfo?) {
        if (locationStatus == LocationStatus.LOCATION_RUNNING) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
            if (locationStatus == LocationStatus.LOCATION_SUCCESS) {
                if (listener != null) {
                    listener!!.onSuccess(info)
                }
            } else {
                // A null status counts as a failure and leads to the error dialog plus onError.
                showErrorDialog()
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
        dismissDialog(loadingDialog)
        dismissDialog(locationErrorDialog)
        dismissDialog(errorDialog)
    }

    /**
     * 取消弹窗
     */
    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null) {
            // Exceptions from dismiss are printed and swallowed, so dismissAllDialogs still tries
            // the remaining dialogs.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消Loading弹窗
     */
    fun dismissLoadingDialog() {
        dismissDialog(loadingDialog)
    }

    fun getResultListener(): LocationListener2 {
        return resultListener
    }

    val delegate: OsLocationServerDelegate?
        /**
         * 获取请求器
         */
        get() {
            // Looked up once and then cached. If ServiceLocator returns null, the field stays null
            // and the lookup is retried on the next access.
            if (locationDelegate == null) {
                locationDelegate = ServiceLocator.getInstance().getService(
                    OsLocationServerDelegate::class.java
                )
                if (locationDelegate != null) {
                    locationDelegate!!.setShowDialog(false)
                }
            }
            return locationDelegate
        }

    /**
     * 检查权限
     */
    fun checkPermission(fragment: Fragment): Boolean {
        return try {
            // Any exception from the permission check is treated as "not granted".
            PermissionChecker.getInstance().checkPermission(fragment, tx1.a(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否正在定位
     */
    val isLocating: Boolean
        get() {
            // False when there is no delegate or no result yet.
            val locationResultBean = delegate?.getLocationResult()
            return locationResultBean?.locationStatus == LocationStatus.LOCATION_RUNNING
        }

    fun setShowErrorDialog(showErrorDialog: Boolean) {
        this.showErrorDialog = showErrorDialog
    }

    /**
     * 显示Loading弹窗
     */
    fun showLoadingDialog() {
        try {
            val context = contextRef?.get() ?: return
            if (!showErrorDialog) {
                return
            }
            // Each call replaces the reference in loadingDialog, so dismissLoadingDialog only
            // reaches the most recent dialog.
            loadingDialog = DialogFactory.createLocationLoadingDialog(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示错误弹窗
     */
    fun showErrorDialog() {
        try {
            val context = contextRef?.get() ?: return
            // Avoids creating a second error dialog while one is still visible.
            if (locationErrorDialog != null && locationErrorDialog!!.isShowing) {
                return
            }
            if (!showErrorDialog) {
                return
            }
            locationErrorDialog = DialogFactory.createLocationErrorDialog(context, LocationControllerCallback(context, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 启动定位
     */
    fun requestLocation() {
        val locationRequester: OsLocationServerDelegate? = delegate
        try {
            // A live fragment is tried first, and the activity only when none is held. With no
            // delegate or no live host, nothing is requested and no callback fires.
            if (fragmentRef != null && fragmentRef!!.get() != null) {
                if (locationRequester != null) {
                    locationRequester.requestLocationWithFragment(
                        fragmentRef?.get()!!,
                        getResultListener()
                    )
                }
            } else if (activityRef != null && activityRef!!.get() != null) {
                if (locationRequester != null) {
                    locationRequester.requestLocationWithActivity(
                        activityRef?.get()!!,
                        getResultListener()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
