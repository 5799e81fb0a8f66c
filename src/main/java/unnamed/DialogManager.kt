/*
 * Picks the dialog class from bean.isSetting, wires one button callback into it, and shows it as
 * non-cancelable. The positive button either opens a settings page and leaves the dialog open, or
 * dismisses the dialog and requests the bean's permissions through PermissionChecker. The negative
 * button dismisses the dialog and notifies the caller. Each event reaches the caller through
 * several alias methods. A settings-style dialog reports granted permissions through
 * onPermissionChecked after the user returns.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

/**
 * 合规弹窗（协议 / 权限说明）统一入口：弹出 [OsDialogBean] 描述的弹窗，
 * 确认后申请 bean 中的权限（或前往设置页），并把结果回调给调用方。
 * 调用方的回调使用了几套不同的方法名，这里对每一步都按各套名字回调。
 */
object DialogManager {

    /**
     * A Kotlin object is already a single instance; this property returns that same object for
     * callers that ask for an instance.
     */
    val instance: DialogManager
        get() = this

    /** 用户协议 / 隐私政策弹窗，正文中的协议与政策文字可点击 */
    @JvmStatic
    fun showProtocolDialog(activity: FragmentActivity, bean: OsDialogBean, callback: PermissionCallback2?): Dialog {
        val dialog = show(activity, null, bean, callback)
        // The clickable links are set up after show has returned, on the message view inside the
        // shown dialog.
        PrivacyTextHelper.setPrivacyClick(dialog.findViewById<TextView>(R.id.tv_dialog_describe),
            object : OnPrivacyClickListener {
                override fun onProtocolClick() {
                    callback?.onUserAgreementClick()
                }

                override fun onPolicyClick() {
                    callback?.onPrivacyPolicyClick()
                }
            })
        return dialog
    }

    @JvmStatic
    fun showDialog(activity: FragmentActivity, bean: OsDialogBean, callback: PermissionCallback2?): Dialog =
        show(activity, null, bean, callback)

    @JvmStatic
    fun showCommonDialog(activity: FragmentActivity, bean: OsDialogBean, callback: PermissionCallback2?): Dialog =
        show(activity, null, bean, callback)

    /** 权限在 fragment 中申请（fragment 为空时在 activity 中申请）；activity 为空时取 fragment 所在页面 */
    @JvmStatic
    fun showFragmentDialog(activity: FragmentActivity?, fragment: Fragment?, bean: OsDialogBean, callback: PermissionCallback2?): Dialog =
        show(activity ?: fragment!!.requireActivity(), fragment, bean, callback)

    @JvmStatic
    fun showRequestDialog(activity: FragmentActivity?, fragment: Fragment?, bean: OsDialogBean, callback: PermissionCallback2?): Dialog =
        showFragmentDialog(activity, fragment, bean, callback)

    fun showDialogWithFragment(activity: FragmentActivity?, fragment: Fragment?, bean: OsDialogBean, callback: PermissionCallback2?): Dialog =
        showFragmentDialog(activity, fragment, bean, callback)

    private fun show(activity: FragmentActivity, fragment: Fragment?, bean: OsDialogBean, callback: PermissionCallback2?): Dialog {
        val dialog: RegularDialog2 =
            if (bean.isSetting) ProtocolBigImageDialog(activity, bean) else BigImageProtocolDialog(activity, bean)
        dialog.setSuspendCallback(object : ButtonClickCallback {
            override fun onPositiveClick(v: View?) {
                callback?.clickOk(v)
                callback?.onOkClick(v)
                callback?.onPositiveClick(v)
                // The settings branch returns before the dismiss call, so the dialog stays up and
                // no permission request is made from here.
                if (bean.isSetting) {
                    // 前往设置页，返回时由弹窗检查结果
                    if (bean.isOpenSuspend) {
                        SettingsNavigator.openSuspendSetting(activity)
                    } else {
                        SettingsNavigator.openSetting(activity)
                    }
                    return
                }
                dialog.dismiss()
                val permissions = bean.permissions
                // With no permissions in the bean, the dialog just closes and no permission
                // callback fires.
                if (permissions.isNullOrEmpty()) return
                val listener = object : PermissionRequestListener {
                    override fun onPermissionsGranted(permissions: List<String>) {
                        callback?.onPermissionSuccess()
                        callback?.onGranted()
                    }

                    override fun onPermissionsDenied() {
                        // The denied callback carries no list, so every permission in the bean is
                        // reported, granted ones included.
                        val denied = permissions.toList()
                        callback?.onPermissionFailure(denied)
                        callback?.onDenied(denied)
                    }

                    override fun onPermissionsNeverAsk(permissions: List<String>) {
                        callback?.onPermissionNeverAsk(permissions)
                        callback?.onNeverAskAgain(permissions)
                    }
                }
                // A fragment is used for the request whenever one was passed, even when an
                // activity was passed too.
                if (fragment != null) {
                    PermissionChecker.getInstance().requestPermissions(fragment, listener, *permissions)
                } else {
                    PermissionChecker.getInstance().requestPermissions(activity, listener, *permissions)
                }
            }

            override fun onNegativeClick(v: View?) {
                dialog.dismiss()
                callback?.clickCancel(v)
                callback?.onCancelClick(v)
                callback?.onNegativeClick(v)
            }

            override fun onPermissionChecked(granted: List<String>) {
                // 从设置页返回后已开启的权限
                callback?.onPermissionStatus(granted)
                callback?.onRequestRetry(granted)
                callback?.onPermissionsRequested(granted)
            }
        })
        // Back presses and outside taps are set not to close the dialog, which leaves its buttons
        // and the returned Dialog to end it.
        dialog.withCancelable(false)
        dialog.withCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }
}
