/*
 * Shows one of three permission-prompt dialogs and turns the positive button into either a jump to
 * system settings or a runtime permission request, passing button and permission outcomes on to an
 * optional PermissionCallback2. Each public show method builds its dialog from an OsDialogBean,
 * attaches a ButtonClickCallback, blocks cancelling by back press and by outside touch, shows the
 * dialog and returns it. When a request is made, requestPermissionsWith hands the permissions to
 * PermissionChecker with a PermissionRequestCallback, which logs each result and forwards it to
 * the same page callback. All members live in the companion object, so callers use them without an
 * instance.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalriria.component.regular.bean.OsDialogBean

class PermissionRequestHelper {
    companion object {
        private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        /**
         * Starts a runtime request only when at least one permission is given, and wraps the page
         * callback so results come back through PermissionRequestCallback. With an empty array
         * nothing is requested and only an error is logged, so none of dialogCallback's result
         * methods run for that call.
         */
        private fun requestPermissionsWith(
            fragmentActivity: FragmentActivity,
            dialogCallback: PermissionCallback2?,
            vararg permission: String
        ) {
            if (permission.isNotEmpty()) {
                PermissionChecker.getInstance()
                    .requestPermissions(
                        fragmentActivity,
                        PermissionRequestCallback(dialogCallback),
                        *permission
                    )
            } else {
                // 当前的权限是空的，无法申请权限
                Log.e(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }

        /**
         * Adapter from PermissionRequestListener to PermissionCallback2: it logs each result first
         * and then passes it on unchanged. With a null callback, results are only logged.
         */
        private class PermissionRequestCallback(private val callback: PermissionCallback2?) :
            PermissionRequestListener {
            override fun onPermissionsGranted(permissions: List<String>) {
                // The list is joined to the decoded message by string concatenation, so the log
                // shows the list in its toString form.
                Log.w(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + permissions
                )
                callback?.onPermissionsGranted(permissions)
            }

            override fun onPermissionsDenied() {
                Log.w(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                callback?.onPermissionsDenied()
            }

            /**
             * The never-ask list is logged and forwarded as it is. Nothing here opens settings for
             * those permissions.
             */
            override fun onPermissionsNeverAsk(permissions: List<String>) {
                Log.w(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + permissions
                )
                callback?.onPermissionsNeverAsk(permissions)
            }
        }

        /**
         * 显示权限申请的提示弹框
         * @param fragmentActivity 拉起dialog的页面
         * @param dialogBean Dialog配置信息
         * @param dialogCallback 页面回调
         */
        @JvmStatic
        fun showRationaleDialog(
            fragmentActivity: FragmentActivity,
            dialogBean: OsDialogBean,
            dialogCallback: PermissionCallback2?
        ): RegularDialog2 {
            // Only this construction differs between the three show methods. The callback wiring
            // below is the same in all of them.
            val dialog = BigImageProtocolDialog(fragmentActivity, dialogBean)
            // onShow and onDismiss are left empty, so the page callback never hears about this
            // dialog being shown or dismissed. Only click, denial and suspend-toggle events are
            // passed on.
            dialog.setSuspendCallback(object : ButtonClickCallback {
                override fun onShow() {
                }

                override fun onDismiss() {
                }

                // The dialog is dismissed before the page is notified, so it is already closing
                // when onNegativeClick runs on the page side.
                override fun onNegativeClick(v: View?) {
                    dialog.dismiss()
                    dialogCallback?.onNegativeClick(v)
                }

                override fun onPositiveClick(v: View?) {
                    // The settings branch does not dismiss the dialog. It stays on screen while
                    // settings open, and only the holder of the returned reference can close it.
                    if (dialogBean.isSetting) {
                        // 这个是跳 悬浮窗权限
                        if (dialogBean.isOpenSuspend) {
                            SettingsNavigator.openSuspendSetting(fragmentActivity)
                        } else {
                            SettingsNavigator.openSetting(fragmentActivity)
                        }
                    } else {
                        // Outside the settings branch the dialog closes first. A null permissions
                        // array then skips the request entirely, and an empty one reaches
                        // requestPermissionsWith, which only logs an error.
                        dialog.dismiss()
                        dialogBean.permissions?.let {
                            requestPermissionsWith(
                                fragmentActivity,
                                dialogCallback,
                                *dialogBean.permissions
                            )
                        }
                    }
                    // This runs after either branch, so the page is told of the positive click
                    // after settings were opened or the request was started, whichever applied.
                    dialogCallback?.onPositiveClick(v)
                }

                override fun onPermissionsDenied(permissions: List<String>?) {
                    dialogCallback?.onPermissionsDenied(permissions)
                }

                override fun onSuspendToggled(isOpen: Boolean) {
                    dialogCallback?.onSuspendToggled(isOpen)
                }
            })
            // With both cancel paths off, the dialog closes only through dismiss calls: the
            // negative button, the positive button outside the settings branch, or the caller.
            dialog.withCancelable(false)
            dialog.withCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * 显示权限申请的提示弹框
         * @param fragmentActivity 拉起dialog的页面
         * @param dialogBean Dialog配置信息
         * @param dialogCallback 页面回调
         */
        @JvmStatic
        fun showSettingDialog(
            fragmentActivity: FragmentActivity,
            dialogBean: OsDialogBean,
            dialogCallback: PermissionCallback2?
        ): RegularDialog2 {
            // This is the same flow as showRationaleDialog, built as a ProtocolBigImageDialog. The
            // click handling is copied in all three methods, so a change made in one of them does
            // not reach the others.
            val dialog = ProtocolBigImageDialog(fragmentActivity, dialogBean)
            dialog.setSuspendCallback(object : ButtonClickCallback {
                override fun onShow() {
                }

                override fun onDismiss() {
                }

                override fun onNegativeClick(v: View?) {
                    dialog.dismiss()
                    dialogCallback?.onNegativeClick(v)
                }

                override fun onPositiveClick(v: View?) {
                    // Example: with isSetting true and isOpenSuspend false, the general settings
                    // screen opens, this dialog stays visible, and then onPositiveClick is called.
                    if (dialogBean.isSetting) {
                        // 这个是跳 悬浮窗权限
                        if (dialogBean.isOpenSuspend) {
                            SettingsNavigator.openSuspendSetting(fragmentActivity)
                        } else {
                            SettingsNavigator.openSetting(fragmentActivity)
                        }
                    } else {
                        dialog.dismiss()
                        dialogBean.permissions?.let {
                            requestPermissionsWith(
                                fragmentActivity,
                                dialogCallback,
                                *dialogBean.permissions
                            )
                        }
                    }
                    dialogCallback?.onPositiveClick(v)
                }

                // Denial reports from the dialog's own callback are passed on as they are,
                // including a null list.
                override fun onPermissionsDenied(permissions: List<String>?) {
                    dialogCallback?.onPermissionsDenied(permissions)
                }

                override fun onSuspendToggled(isOpen: Boolean) {
                    dialogCallback?.onSuspendToggled(isOpen)
                }
            })
            dialog.withCancelable(false)
            dialog.withCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * 显示权限申请的提示弹框
         * @param fragmentActivity 拉起dialog的页面
         * @param dialogBean Dialog配置信息
         * @param dialogCallback 页面回调
         */
        @JvmStatic
        fun showConfirmDialog(
            fragmentActivity: FragmentActivity,
            dialogBean: OsDialogBean,
            dialogCallback: PermissionCallback2?
        ): RegularDialog2 {
            // This is the plain RegularDialog variant. The rest of the wiring matches the other
            // two show methods.
            val dialog = RegularDialog(fragmentActivity, dialogBean)
            dialog.setSuspendCallback(object : ButtonClickCallback {
                override fun onShow() {
                }

                override fun onDismiss() {
                }

                override fun onNegativeClick(v: View?) {
                    dialog.dismiss()
                    dialogCallback?.onNegativeClick(v)
                }

                override fun onPositiveClick(v: View?) {
                    if (dialogBean.isSetting) {
                        // 这个是跳 悬浮窗权限
                        if (dialogBean.isOpenSuspend) {
                            SettingsNavigator.openSuspendSetting(fragmentActivity)
                        } else {
                            SettingsNavigator.openSetting(fragmentActivity)
                        }
                    } else {
                        dialog.dismiss()
                        // Example: with isSetting false and two permissions, the dialog closes and
                        // both permissions go to PermissionChecker in one request. The grant or
                        // denial comes back through PermissionRequestCallback.
                        dialogBean.permissions?.let {
                            requestPermissionsWith(
                                fragmentActivity,
                                dialogCallback,
                                *dialogBean.permissions
                            )
                        }
                    }
                    dialogCallback?.onPositiveClick(v)
                }

                override fun onPermissionsDenied(permissions: List<String>?) {
                    dialogCallback?.onPermissionsDenied(permissions)
                }

                override fun onSuspendToggled(isOpen: Boolean) {
                    dialogCallback?.onSuspendToggled(isOpen)
                }
            })
            dialog.withCancelable(false)
            dialog.withCanceledOnTouchOutside(false)
            dialog.show()
            // The dialog is returned so the caller can dismiss it, which matters after the
            // settings branch because that branch never dismisses it.
            return dialog
        }
    }
}
