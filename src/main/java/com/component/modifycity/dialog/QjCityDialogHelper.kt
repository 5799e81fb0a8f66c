/*
 * Static helpers, callable from Java, that build a centered dialog, show it right away and return
 * it to the caller. Each helper inflates its own layout. When the context is an Activity, the
 * helper also passes that activity's window to the dialog. Button handlers dismiss the dialog
 * before they do anything else.
 */
package com.component.modifycity.dialog

import android.app.Activity
import android.content.Context
import com.component.modifycity.callbacks.QjChooseCallback
import com.pelnovo.tianqi.R
import unnamed.CenterDialog

class QjCityDialogHelper {

    companion object {

        // 添加城市提示框
        @JvmStatic
        fun showAddCityDialog(context: Context?): CenterDialog {
            // A null context throws here, before any dialog is built.
            val dialog = CenterDialog(context!!, R.layout.qj_dialog_add_city)
            if (context is Activity) {
                dialog.setWindow(context.window)
            }
            // Tapping outside is not meant to close this notice, so the yes button is the way out.
            dialog.touchOutside = false
            dialog.setOnClickListener(R.id.yes) { dialog.dismiss() }
            dialog.show()

            return dialog
        }

        // 删除默认城市确认框
        @JvmStatic
        fun showDeleteDefaultCityConfirmDialog(context: Context?, callbackXt: QjChooseCallback?): CenterDialog {
            val dialog = CenterDialog(context!!, R.layout.qj_delete_default_city_confirm_dialog)
            if (context is Activity) {
                dialog.setWindow(context.window)
            }
            dialog.let {
                // With no callback, neither button gets a listener, but the dialog is still shown.
                if (callbackXt != null) {
                    dialog.setOnClickListener(R.id.yes) {
                        dialog.dismiss()
                        // The callback runs only after the dialog has been dismissed.
                        callbackXt.clickConfirm()
                    }
                    dialog.setOnClickListener(R.id.no) {
                        dialog.dismiss()
                        callbackXt.clickCancel()
                    }
                }
                dialog.show()
            }
            return dialog
        }
    }
}
