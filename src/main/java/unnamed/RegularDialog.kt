/*
 * Configures a text dialog built on RegularDialog2 from an OsDialogBean. The init block wires the
 * two button clicks to the parent's callback. It then applies colours, backgrounds, texts and
 * highlights from the bean, and shows a tips line for settings prompts. getCustomLayoutId picks
 * the layout from blurEnabled. The views are found by id, so every id used here is looked up in
 * whichever layout was chosen. Each public setter writes one view by id and can be called again
 * after construction.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

class RegularDialog(
    context: Context,
    bean: OsDialogBean?
) : RegularDialog2(context, bean) {

    /**
     * Set only for settings dialogs. It stays null otherwise.
     */
    private var tipsView: TextView? = null

    init {
        // Listeners are bound before the bean check, so the buttons respond even when bean is
        // null.
        bindClickListeners()
        ButtonDrawables.applyDefaultBackground(findViewById<View>(R.id.tv_regular_positive))

        // A null bean keeps the layout's default texts and colours.
        if (bean != null) {
            // A value of 0 in any colour or background field means the layout default is kept.
            if (bean.okColor != 0) {
                setViewTextColor(R.id.tv_regular_positive, bean.okColor)
            }
            if (bean.cancelColor != 0) {
                setViewTextColor(R.id.tv_regular_negative, bean.cancelColor)
            }
            if (bean.titleColor != 0) {
                setViewTextColor(R.id.tv_regular_title, bean.titleColor)
            }
            if (bean.contentColor != 0) {
                setViewTextColor(R.id.tv_regular_describe, bean.contentColor)
            }
            if (bean.smallBackground != 0) {
                setViewBackground(R.id.llyt_regular_container, bean.smallBackground)
            }
            if (bean.bigBackground != 0) {
                setViewBackground(R.id.llyt_regular_rootview, bean.bigBackground)
            }
            // The four texts are set unconditionally, so a null field in the bean is passed on as
            // null.
            setTitleWithIcon(bean.title, bean.isShowTitleIcon)
            setContent(bean.content)
            setCancelText(bean.cancel)
            setOkText(bean.ok)
            // When highlight words exist, the title is written again and styled. The app theme
            // colour is used if isThemeHighLight is set, otherwise setTexts is used.
            if (bean.highLightText != null) {
                if (bean.isThemeHighLight) {
                    setTitleHighlightColor(
                        bean.title,
                        AppConfig.getInstance().getThemeColor(),
                        *bean.highLightText
                    )
                } else {
                    setTitleHighlight(bean.title, *bean.highLightText)
                }
            }

            // The same highlight words are applied to the content, using contentColor as given.
            if (bean.highLightText != null) {
                setContentHighlight(
                    bean.content,
                    bean.contentColor,
                    *bean.highLightText
                )
            }

            // The cancel button gets a normal and pressed background only when both colours are
            // non-zero. Otherwise its layout background stays.
            if (bean.cancelNormalColor != 0 && bean.cancelPressColor != 0) {
                ButtonDrawables.applyBackground(
                    findViewById<View>(R.id.tv_regular_negative),
                    bean.cancelNormalColor,
                    bean.cancelPressColor
                )
            }

            // A settings dialog shows the tips line in the app tips colour, with the bean's
            // permissionTips text.
            if (bean.isSetting) {
                tipsView = findViewById<TextView>(R.id.tv_regular_tips)
                if (tipsView != null) {
                    tipsView!!.setVisibility(View.VISIBLE)
                }
                if (tipsView != null) {
                    tipsView!!.setTextColor(AppConfig.getInstance().getTipsColor())
                }
                setViewText(R.id.tv_regular_tips, bean.permissionTips)
            }
        }
    }

    override fun getCustomLayoutId(): Int {
        // blurEnabled comes from the parent class and picks the blurred or the plain layout.
        return if (blurEnabled) R.layout.os_regular_dialog_text_blur else R.layout.os_regular_dialog_text
    }

    fun setTitleWithIcon(title: String?, isShowIcon: Boolean) {
        // The icon is only ever shown here, never hidden, so passing false keeps its current
        // visibility.
        if (isShowIcon) {
            findViewById<View>(R.id.iv_regular_title_icon).setVisibility(View.VISIBLE)
        }
        setViewText(R.id.tv_regular_title, title)
    }

    fun setTitleHighlight(title: String?, vararg highlightText: String?) {
        // The title text is written first, then the highlight styling is applied over it.
        setViewText(R.id.tv_regular_title, title)
        setTexts(R.id.tv_regular_title, *highlightText)
    }

    fun setTitleHighlightColor(title: String?, color: Int, vararg highlightText: String?) {
        setViewText(R.id.tv_regular_title, title)
        setTextWithFirstStyle(R.id.tv_regular_title, color, *highlightText)
    }

    fun setContent(content: String?) {
        setViewText(R.id.tv_regular_describe, content)
    }

    fun setCancelText(cancel: String?) {
        setViewText(R.id.tv_regular_negative, cancel)
    }

    fun setOkText(ok: String?) {
        setViewText(R.id.tv_regular_positive, ok)
    }

    fun setContentHighlight(
        content: String?,
        color: Int,
        vararg highlightText: String?
    ) {
        setViewText(R.id.tv_regular_describe, content)
        setTextWithSecondStyle(R.id.tv_regular_describe, color, *highlightText)
    }

    /**
     * The handlers read callback at click time, not at bind time, so a callback set after
     * construction is still used.
     */
    fun bindClickListeners() {
        setViewClickListener(
            R.id.tv_regular_positive,
            object : OnViewClickListener {
                public override fun onClick(v: View) {
                    if (callback != null) {
                        // Without a callback, the click only logs a message.
                        callback!!.onConfirm(v)
                    }
                    Log.w("", "click ok")
                }
            })
        setViewClickListener(
            R.id.tv_regular_negative,
            object : OnViewClickListener {
                public override fun onClick(v: View) {
                    if (callback != null) {
                        callback!!.onCancel(v)
                    }
                    Log.w("", "click cancel")
                }
            })
    }
}
