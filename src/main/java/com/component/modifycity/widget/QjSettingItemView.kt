/*
 * Inflates qj_setting_item_view into itself and keeps its title, right text, arrow, red point,
 * switch and line views. The right text, red point and switch start hidden. Every setter changes
 * one part and returns the view, so setup can be chained, and getSwitchButton exposes the switch
 * for attaching a listener.
 */
package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnovo.tianqi.R

/**
 * 设置页条目：标题、右侧文字、箭头或开关、红点、底部分割线
 */
class QjSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvRight: TextView
    private val ivArrow: ImageView
    private val ivRedPoint: View
    private val switchButton: QjSettingSwitch
    private val bottomLine: View

    init {
        // attachToRoot set to true makes this FrameLayout the parent of the inflated views, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.qj_setting_item_view, this, true)
        tvTitle = findViewById<TextView>(R.id.tv_setting_item_title)
        tvRight = findViewById<TextView>(R.id.tv_setting_item_right)
        ivArrow = findViewById<ImageView>(R.id.iv_setting_item_arrow)
        ivRedPoint = findViewById<View>(R.id.iv_setting_item_red_point)
        switchButton = findViewById<QjSettingSwitch>(R.id.switch_setting_item)
        bottomLine = findViewById<View>(R.id.v_setting_item_line)
        tvRight.visibility = View.GONE
        ivRedPoint.visibility = View.GONE
        switchButton.visibility = View.GONE
    }

    fun setTitle(title: String?): QjSettingItemView {
        tvTitle.text = title
        return this
    }

    /**
     * colorRes must be a color resource id. The text is hidden when null or empty:
     * setRightText("", c) leaves it GONE, while setRightText("5", c) shows it.
     */
    fun setRightText(text: String?, colorRes: Int): QjSettingItemView {
        tvRight.text = text
        tvRight.setTextColor(ContextCompat.getColor(context, colorRes))
        tvRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setArrowVisible(visible: Boolean): QjSettingItemView {
        ivArrow.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setLineVisible(visible: Boolean): QjSettingItemView {
        bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Showing the switch also hides the arrow. No method hides the switch again, and a later
     * setArrowVisible(true) shows both.
     */
    fun showSwitch(): QjSettingItemView {
        switchButton.visibility = View.VISIBLE
        ivArrow.visibility = View.GONE
        return this
    }

    fun getSwitchButton(): QjSettingSwitch = switchButton

    /**
     * Updates the switch without firing its change listener, and does not make the switch visible.
     */
    fun setSwitchChecked(checked: Boolean): QjSettingItemView {
        switchButton.setCheckedNoEvent(checked)
        return this
    }

    fun showRedPoint(show: Boolean): QjSettingItemView {
        ivRedPoint.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
}
