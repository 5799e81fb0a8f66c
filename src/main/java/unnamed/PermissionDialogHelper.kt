/*
 * Builds permission-explanation dialogs, remembers per-permission request state, and reports
 * dialog clicks and grant outcomes to statistics. Callers either use requestLocationPermission,
 * which checks the permission first and otherwise opens the titled dialog, or call a show method
 * directly. Both show paths fill a fresh OsDialogBean through applyDialogStyle and pass it to
 * DialogManager with an anonymous PermissionCallback2. That callback updates
 * PermissionFlags.isRequestingPermission, records state through PrefsStore2 and forwards to the
 * caller's callback. In the titled flow a denial reopens the icon-less dialog, and never-ask-again
 * reopens it in settings mode.
 */
package unnamed

import android.app.Dialog
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

/**
 * The constructor is private, so the companion's single instance is the only one, and its dialog
 * field is shared by every caller.
 */
class PermissionDialogHelper private constructor() {

    companion object {
        /**
         * 定位权限
         */
        @JvmField
        val locationPermissionType: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )


        /**
         * Created eagerly with the companion, so getInstance never returns null.
         */
        private val instance: PermissionDialogHelper = PermissionDialogHelper();

        /**
         * 获取系统权限工具实例
         */
        fun getInstance():PermissionDialogHelper{
            return instance
        }

    }

    @JvmField
    var dialog: Dialog? = null


    /**
     * 上报点击事件
     */
    private fun reportDialogClick(name: String,title :String){
        // Called from both button handlers with the button text and the dialog title.
        QjStatisticHelper.dialogClick(name,title)
    }

    /**
     * 获取权限key
     */
    fun resolvePermissionKey(permissionType: String?): String {
        // Stays empty for every type except locationPermissionType, so all unrecognised types read
        // and write the same pref key.
        var key = ""
        if (TextUtils.equals(permissionType, locationPermissionType)) {
            key = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        }
        return key
    }

    /**
     * 判断对应权限是否拒绝过
     */
    fun isPermissionRefused(permissionType: String?): Boolean {
        val key: String = resolvePermissionKey(permissionType)
        // markPermissionAsked writes REQUESTED and markPermissionDenied writes REFUSED under the
        // same key, so the last of the two calls decides the result here.
        val stringValue = PrefsStore2.getStringValue(
            key
        )

        //上次拒绝过
        if (PermissionState.REFUSED.name == stringValue) {
            return true
        }
        return false
    }

    /**
     * 记录是否同意授权
     */
    private fun reportPermissionGrant(permissionType: String?, grant: String) {
        // Outcomes for types other than the location type are not reported.
        if (TextUtils.equals(permissionType, locationPermissionType)) {
            QjStatistic.grand(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), grant)
        }
    }

    /**
     * 统一管理权限弹框样式
     */
    fun applyDialogStyle(dialogBean: OsDialogBean) {
        // Only visual resource ids are set here; texts, icon and settings mode are filled by the
        // caller afterwards, so this must run before those assignments or it would not matter but
        // keeps both dialogs alike.
        dialogBean.bigBackground = R.color.color_black_a60
        dialogBean.smallBackground = R.drawable.common_bg_white_corner_10
        dialogBean.titleColor = R.color.color_first_level
        dialogBean.contentColor = R.color.color_second_level
        dialogBean.cancelColor = R.color.color_third_level
        dialogBean.isBlur = false
        dialogBean.cancelNormalColor = R.color.color_f0f0f0
    }

    /**
     * 标记已经请求过该权限了
     */
    fun markPermissionAsked(permissionType: String?) {
        val key: String = resolvePermissionKey(permissionType)
        // Overwrites any earlier REFUSED value, so isPermissionRefused returns false afterwards.
        PrefsStore2.putStringValue(
            key, PermissionState.REQUESTED.name
        )
    }

    /**
     * 用户拒绝开启权限
     */
    fun markPermissionDenied(permissionType: String?) {
        val key: String = resolvePermissionKey(permissionType)
        // The next showPermissionDialogForFragment for this type reads this and opens in settings
        // mode.
        PrefsStore2.putStringValue(
            key, PermissionState.REFUSED.name
        )
    }


    /**
     * 显示权限弹窗
     * permissionTitle   dialog顶部的图标，各个权限的图标不同
     * isNever           是否已被永久拒绝，需要去设置页开启
     * dialogCallback    弹窗的一些回调处理
     */
    fun showPermissionDialog(
        mActivity: FragmentActivity,
        permissionType: String?,
        isNever: Boolean,
        permissionTitle: Int,
        dialogCallback: PermissionCallback2?
    ): Dialog? {
        val dialogBean = OsDialogBean()
        applyDialogStyle(dialogBean)
        dialogBean.cancel = mActivity.resources.getString(R.string.regular_permission_cancel)
        // isNever switches the confirm button to the settings text, matching the settings mode
        // turned on further down.
        if (isNever) {
            dialogBean.ok = mActivity.resources.getString(R.string.regular_permission_setting)
        } else {
            dialogBean.ok = mActivity.resources.getString(R.string.regular_permission_ok)
        }
        var highLightText = ""
        var content = ""
        var permissionTips = ""

        var permissionName: Array<String>? = null
        if (TextUtils.equals(permissionType, locationPermissionType)) {
            highLightText = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            // Only the location branch makes permissions non-null; for other types it stays null.
            permissionName = arrayOf()
            content = mActivity.resources.getString(R.string.xt_dialog_permission_keep_location_content)
            val subName: String = mActivity.getString(R.string.app_name)
            permissionTips =
                mActivity.resources.getString(R.string.xt_dialog_permission_location_setting_tips, subName)
        }

        dialogBean.content = content
        dialogBean.permissions = permissionName
        // Setting tips and settings mode are applied only when isNever is true, so a first-time
        // dialog shows no tips even for the location type.
        if (isNever) {
            dialogBean.permissionTips = permissionTips
            dialogBean.isSetting = true
        }
        // A zero permissionTitle means no icon; then a formatted title with the highlight text is
        // shown instead. For example, showPermissionDialogWithoutIcon passes 0 and always takes
        // the else branch.
        if (permissionTitle != 0) {
            dialogBean.isShowTitleIcon = true
            dialogBean.icon = permissionTitle
        } else {
            dialogBean.title = mActivity.resources.getString(R.string.xt_dialog_permission_keep_title, highLightText)
            dialogBean.highLightText = arrayOf(highLightText)
        }
        dialog = DialogManager.instance.showDialog(mActivity, dialogBean,
            object : PermissionCallback2 {

                // The counter belongs to this callback object, so each shown dialog starts again
                // from zero.
                private var retryCount = 0
                override fun onRequestRetry(permissionsReqFailed: List<String>?) {
                    // The counter goes 0 then 1 and stays at 2, so the first two calls return
                    // early and every call from the third on is handled.
                    if (retryCount < 2) {
                        // 前两次回调忽略
                        retryCount++
                        return
                    }
                    // A non-empty list marks each bean permission as asked. Only a list with more
                    // than one entry then reports granted, so a one-entry list records state
                    // without calling the caller back. A null or empty list reports denied with a
                    // null list.
                    if (permissionsReqFailed != null && permissionsReqFailed.isNotEmpty()) {
                        // 记录所有授权后的状态
                        for (mRequestPermission in dialogBean.permissions!!) {
                            markPermissionAsked(mRequestPermission)
                        }
                        if (permissionsReqFailed.size > 1) {
                            dialogCallback?.onGranted()
                            reportPermissionGrant(permissionType, StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ))
                        }
                    } else {
                        dialogCallback?.onDenied(null)
                        reportPermissionGrant(permissionType, StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ))
                    }
                }

                override fun onDenied(deniedPermission: List<String>?) {
                    // With isNever true the positive click never set the flag, so it is only
                    // cleared in the normal mode.
                    if (!isNever) {
                        PermissionFlags.isRequestingPermission = false
                    }
                    dialogCallback?.onDenied(deniedPermission)
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                override fun onGranted() {
                    if (!isNever) {
                        PermissionFlags.isRequestingPermission = false
                    }
                    dialogCallback?.onGranted()
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                override fun onNeverAskAgain(neverAskAgainPermission: List<String>?) {
                    if (!isNever) {
                        PermissionFlags.isRequestingPermission = false
                    }
                    // Recording REFUSED before forwarding makes later titled dialogs for this type
                    // open straight in settings mode.
                    markPermissionDenied(permissionType)
                    dialogCallback?.onNeverAskAgain(neverAskAgainPermission)
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                override fun onPositiveClick(view: View?) {
                    if (!isNever) {
                        // Marks a system permission request as in progress; the onGranted,
                        // onDenied and onNeverAskAgain handlers clear it again.
                        PermissionFlags.isRequestingPermission = true
                    }
                    dialogCallback?.onPositiveClick(view)
                    reportDialogClick(dialogBean.ok, dialogBean.title)
                }

                override fun onNegativeClick(view: View?) {
                    dialogCallback?.onNegativeClick(view)
                    reportDialogClick(dialogBean.cancel, dialogBean.title)
                }
            })
        // Returns the same object stored in the shared dialog field.
        return dialog
    }

    /**
     * 显示不带顶部icon的弹窗
     */
    fun showPermissionDialogWithoutIcon(
        mActivity: FragmentActivity,
        permissionType: String?,
        isNever: Boolean,
        dialogCallback: PermissionCallback2?
    ): Dialog? {
        // Zero as permissionTitle selects the title-with-highlight branch in showPermissionDialog.
        return showPermissionDialog(
            mActivity, permissionType, isNever,
            0, dialogCallback
        )
    }
    /**
     * 权限请求
     */
    fun requestLocationPermission(mActivity: FragmentActivity, dialogCallback: PermissionCallback2) {
        try {
            // When the permission is already held, no dialog is shown and onGranted is called at
            // once.
            val havePermission = PermissionChecker.getInstance().hasPermission(mActivity,
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
            if (havePermission) {
                // 已有权限直接回调
                dialogCallback.onGranted()
            } else {
                // The instance is this same singleton; the dialog opens in the activity, since the
                // fragment passed on is null.
                instance.showPermissionDialogWithTitle(
                    mActivity, locationPermissionType,
                    mActivity.resources.getString(R.string.xt_dialog_permission_location_title),
                    R.mipmap.icon_regular_dialog_location,
                    dialogCallback
                )
            }
        } catch (e: Exception) {
            // Any exception from the check or from showing the dialog is printed only, and the
            // callback receives no call.
            e.printStackTrace()
        }
    }

    /**
     * 展示带顶部标题和图标的权限弹窗
     */
    fun showPermissionDialogForFragment(
        mActivity: FragmentActivity,
        fragment: Fragment?,
        permissionType: String?,
        title: String,
        topIconResource: Int,
        dialogCallback: PermissionCallback2?
    ): Dialog? {
        // Read before the bean is built, because a stored REFUSED state switches this dialog into
        // settings mode below.
        val isPermissionRefused = isPermissionRefused(permissionType)
        val dialogBean = OsDialogBean()
        applyDialogStyle(dialogBean)
        dialogBean.cancel = mActivity.resources.getString(R.string.str_regular_negative_use)
        dialogBean.ok = mActivity.resources.getString(R.string.str_regular_positive_use)
        var highLightText = ""
        var permissionTips = ""
        var permissionName: Array<String>? = null
        if (TextUtils.equals(permissionType, locationPermissionType)) {
            highLightText = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            permissionName = arrayOf()
            val subName: String = mActivity.getString(R.string.app_name)
            permissionTips =
                mActivity.resources.getString(R.string.xt_dialog_permission_location_setting_tips, subName)
        }
        // For other types highLightText stays empty, so the content is formatted with an empty
        // argument.
        dialogBean.content = mActivity.resources.getString(R.string.xt_dialog_permission_location_content, highLightText)
        dialogBean.title = title
        dialogBean.icon = topIconResource
        dialogBean.highLightText = arrayOf(highLightText)
        dialogBean.permissions = permissionName
        // A refused type gets the settings text on the confirm button, replacing the one set just
        // above.
        if (isPermissionRefused) {
            dialogBean.permissionTips = permissionTips
            dialogBean.isSetting = true
            dialogBean.ok = mActivity.resources.getString(R.string.regular_permission_setting)
        }
        dialog = DialogManager.instance
            .showDialogWithFragment(mActivity, fragment, dialogBean, object : PermissionCallback2 {

                // Instead of notifying the caller directly, this reopens the icon-less dialog with
                // isNever true, which shows setting tips, and hands over dialogCallback so the
                // caller hears the outcome from that second dialog.
                override fun onNeverAskAgain(neverAskAgainPermission: List<String>?) {
                    PermissionFlags.isRequestingPermission = false
                    markPermissionDenied(permissionType)
                    // 引导去设置中手动开启
                    showPermissionDialogWithoutIcon(mActivity, permissionType, true, dialogCallback)
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                // A plain denial reopens the icon-less dialog in normal mode with the same caller
                // callback, so the user is asked once more.
                override fun onDenied(deniedPermission: List<String>?) {
                    PermissionFlags.isRequestingPermission = false
                    showPermissionDialogWithoutIcon(mActivity, permissionType, false, dialogCallback)
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                // Only a grant is forwarded straight to the caller; both failure paths go through
                // a second dialog.
                override fun onGranted() {
                    PermissionFlags.isRequestingPermission = false
                    dialogCallback?.onGranted()
                    reportPermissionGrant(permissionType, StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                }

                override fun onPositiveClick(view: View?) {
                    // Unlike showPermissionDialog, the flag is set here regardless of settings
                    // mode.
                    PermissionFlags.isRequestingPermission = true
                    dialogCallback?.onPositiveClick(view)
                    reportDialogClick(dialogBean.ok,title)

                }

                override fun onNegativeClick(view: View?) {
                    dialogCallback?.onNegativeClick(view)
                    reportDialogClick(dialogBean.cancel,title)

                }

            })
        return dialog
    }

    /**
     * 显示带顶部标题和图标的权限弹窗（不在fragment中请求的情况）
     */
    fun showPermissionDialogWithTitle(
        mActivity: FragmentActivity,
        permissionType: String?,
        title: String,
        topIconResource: Int,
        dialogCallback: PermissionCallback2?
    ): Dialog? {
        // A null fragment tells DialogManager that the request is not made from a fragment.
        return showPermissionDialogForFragment(
            mActivity,
            null,
            permissionType,
            title,
            topIconResource,
            dialogCallback
        )
    }
}
