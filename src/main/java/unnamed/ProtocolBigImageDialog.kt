/*
 * Specializes BigImageProtocolDialog with its own layout; the init block applies the dialog bean
 * and sets click listeners after the superclass constructor has run.
 */
package unnamed

import android.content.Context
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

/**
 * Dialog: 协议大图弹窗实现
 */
class ProtocolBigImageDialog(
    context: Context,
    dialogBean: OsDialogBean?
) : BigImageProtocolDialog(context, dialogBean) {

    // 设置自定义布局
    override fun getCustomLayoutId(): Int = R.layout.qj_dialog_protocal_big_image1

    // 应用弹窗数据并设置点击事件
    init {
        applyDialogBean(dialogBean)
        setupClickListeners()
    }
}
