/*
 * Tracks privacy consent in Preferences and runs the deferred app startup once the user agrees in
 * the protocol dialog. isAgreed reads a stored boolean that defaults to false. showPrivacyDialog
 * wraps the activity and the caller's callback in PrivacyCallback for RegularPermissionDialogs.
 * onAgree starts the SDKs, stores true and then notifies the caller, while onRefuse finishes the
 * activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.component.statistic.base.QjStatistic
import com.service.getui.GetuiSeverDelegate
import com.service.panorama.QjPanoramaService
import com.caldara.main.app.QjMainApp

/**
 * 隐私协议管理类
 */
class PrivacyManager {

    companion object {
        @JvmStatic
        fun isAgreed(): Boolean {
            return Preferences.getInstance()
                .getBoolean(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), false
                )
        }

        @JvmStatic
        fun showPrivacyDialog(activity: FragmentActivity?, callback: PrivacyAgreeCallback?) {
            RegularPermissionDialogs.getInstance().showProtocolDialog(activity, PrivacyCallback(activity,callback))
        }

        class PrivacyCallback(
            private val activity: FragmentActivity? ,
            private val callback: PrivacyAgreeCallback?
        ) : DialogCallback2 {
            /**
             * Permission results are ignored; only onAgree and onRefuse act.
             */
            override fun onPermissionsGranted() {

            }

            override fun onPermissionsDenied(permission: MutableList<String>) {
            }

            override fun onPermissionsDeniedForever(permission: MutableList<String>) {
            }

            override fun onAgree() {
                // Statistics are set up for the activity before QjStatistic.afterPrivacy and full
                // app initialization run.
                AppInitializer.getInstance().initStatisticForActivity(QjMainApp.application, activity)

                QjStatistic.afterPrivacy()
                AppInitializer.getInstance().initApp(QjMainApp.application)
                ServiceLocator.getInstance().getService(QjPanoramaService::class.java).initApplication(QjMainApp.application)
                ServiceLocator.getInstance().getService(GetuiSeverDelegate::class.java).initGetui(activity)
                // The flag is written only after every init call returns, so an exception above
                // leaves consent unrecorded and skips the callback.
                Preferences.getInstance().putBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                callback?.onAgreed()
            }

            override fun onRefuse() {
                activity?.finish()
            }

        }
    }
}
