/*
 * Shows a protocol dialog with a large top image, filling its texts, colors and image from an
 * OsDialogBean and routing its two buttons to the callback. Construction first applies the bean
 * and then wires the clicks, and a null bean leaves the layout unchanged.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

open class BigImageProtocolDialog(context: Context, dialogBean: OsDialogBean?) : RegularDialog2(context, dialogBean) {
    companion object {
        /**
         * 按钮点击后通知回调并记录日志
         */
        private fun onPositiveClick(dialog: BigImageProtocolDialog, v: View?) {
            // With no callback attached, the click only writes a warning log.
            dialog.callback?.onConfirm(v)
            Log.w(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun onNegativeClick(dialog: BigImageProtocolDialog, v: View?) {
            dialog.callback?.onCancel(v)
            Log.w(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Both calls are open, so subclass overrides run here, before the subclass's own properties
     * are initialized.
     */
    init {
        applyDialogBean(dialogBean)
        setupClickListeners()
    }

    open fun setupClickListeners() {
        setViewClickListener(R.id.tv_dialog_positive) { v ->
            onPositiveClick(this@BigImageProtocolDialog, v)
        }

        setViewClickListener(R.id.tv_dialog_negative) {v ->
            onNegativeClick(this@BigImageProtocolDialog, v)
        }
    }

    open fun applyDialogBean(bean: OsDialogBean?){
        bean?.run {
            // A value of 0 counts as unset, so the layout's own color stays; for example, okColor
            // 0 skips the call, while any nonzero color is applied.
            okColor.let { if (it != 0) { setViewTextColor(R.id.tv_dialog_positive, it) }}
            cancelColor.let { if (it != 0) { setViewTextColor(R.id.tv_dialog_negative, it) }}
            titleColor.let { if (it != 0) { setViewTextColor(R.id.tv_dialog_title, it) }}
            contentColor.let { if (it != 0) { setViewTextColor(R.id.tv_dialog_describe, it) }}
            tipsColor.let { if (it != 0) { setViewTextColor(R.id.tv_dialog_tips, it) }}
            bigBackground.let { if (it != 0) { setViewBackground(R.id.iv_dialog_top, it) }}

            setViewText(R.id.tv_dialog_title, title)
            ImageLoader.loadImage(context, findViewById<ImageView>(R.id.iv_dialog_top), icon)
            setViewText(R.id.tv_dialog_describe, content)
            // The tips view is looked up first because the layout may lack it.
            if (findViewById<View>(R.id.tv_dialog_tips) != null) {
                setViewText(R.id.tv_dialog_tips, permissionTips)
            }

            setViewText(R.id.tv_dialog_positive, ok)
            setViewText(R.id.tv_dialog_negative, cancel)
        }

    }

    override fun getCustomLayoutId(): Int {
        return R.layout.qj_dialog_protocal_big_image
    }
}
