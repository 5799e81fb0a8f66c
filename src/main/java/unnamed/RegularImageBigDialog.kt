/*
 * Builds a two-button dialog with an image, title, description and optional tips line, filling its
 * views from an OsDialogBean at construction. The init block wires both buttons, then copies
 * colours, backgrounds, texts and the icon from the bean through the setter methods. A null bean
 * leaves the layout as inflated, apart from the click handlers and the positive button's
 * background. Button taps go through getListener, so whichever callback is in place at tap time
 * receives them.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

class RegularImageBigDialog(context: Context, dialogBean: OsDialogBean?) :
    RegularDialog2(context, dialogBean) {

    init {
        bindClickListeners()
        ButtonDrawables.applyDefaultBackground(findViewById(R.id.tv_regular_positive))
        // Each colour or background of 0 is skipped, so the layout's own value stays; a bean with
        // titleColor 0 and okColor set recolours only the positive button.
        dialogBean?.run {
            if (okColor != 0) {
                setViewTextColor(R.id.tv_regular_positive, okColor)
            }
            if (cancelColor != 0) {
                setViewTextColor(R.id.tv_regular_negative, cancelColor)
            }
            if (titleColor != 0) {
                setViewTextColor(R.id.tv_regular_title, titleColor)
            }
            if (contentColor != 0) {
                setViewTextColor(R.id.tv_regular_describe, contentColor)
            }

            if (smallBackground != 0) {
                setViewBackground(R.id.llyt_regular_container, smallBackground)
            }
            //不是模糊背景才设置背景图片
            if (!isBlur && bigBackground != 0) {
                setViewBackground(R.id.llyt_regular_rootview, bigBackground)
            }

            setIcon(icon)
            setTitle(title)
            setContentText(content, contentColor, *highLightText)
            setCancelText(cancel)
            setOkText(ok)

            // When isSetting is true, the tips line is shown in the colour from AppConfig with
            // permissionTips as its text; otherwise it is removed from the layout with GONE rather
            // than just hidden.
            if (isSetting) {
                findViewById<TextView>(R.id.tv_regular_tips).run {
                    visibility = View.VISIBLE
                    val config = AppConfig.getInstance()
                    setTextColor(config.getTipsColor())
                }
                setViewText(R.id.tv_regular_tips, permissionTips)
            } else {
                findViewById<TextView>(R.id.tv_regular_tips).let {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Read at every click rather than captured once, so a callback assigned after construction is
     * still the one notified.
     */
    private fun getListener() = callback

    /**
     * Sets the plain text first, then hands the same view, colour and highlight strings to
     * setTextWithSecondStyle; with no highlight strings an empty array is passed.
     */
    fun setContentText(content: String?, contentColor: Int, vararg highlight: String) {
        setViewText(R.id.tv_regular_describe, content)
        setTextWithSecondStyle(R.id.tv_regular_describe, contentColor, *highlight)
    }

    fun setIcon(drawableId: Int) {
        setViewImage(R.id.iv_regular_image, drawableId)
    }

    fun setOkText(okText: String?) {
        setViewText(R.id.tv_regular_positive, okText)
    }

    override fun getCustomLayoutId() = R.layout.os_regular_dialog_img_big

    fun setTitle(title: String?) {
        setViewText(R.id.tv_regular_title, title)
    }

    fun bindClickListeners() {
        setViewClickListener(R.id.tv_regular_positive, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                // With no callback set, the tap only writes the log line.
                getListener()?.onPositiveClick(view)
                Log.w("", "click ok")
            }
        })
        setViewClickListener(R.id.tv_regular_negative, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                getListener()?.onNegativeClick(view)
                Log.w("", "click cancel")
            }
        })
    }

    fun setCancelText(cancelText: String?) {
        setViewText(R.id.tv_regular_negative, cancelText)
    }
}
