/*
 * Inflates qj_setting_push_item_view into itself and caches its icon, title, description, city,
 * switch and line views. Setters return the view for chaining. Nothing is hidden at init, so
 * initial visibility comes from the layout.
 */
package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelnovo.tianqi.R

/**
 * 设置页推送条目：图标、标题、说明、推送城市名、开关、底部分割线
 */
class QjSettingPushItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvDesc: TextView
    private val tvCity: TextView
    private val switchButton: QjSettingSwitch
    private val bottomLine: View

    init {
        LayoutInflater.from(context).inflate(R.layout.qj_setting_push_item_view, this, true)
        ivIcon = findViewById<ImageView>(R.id.iv_push_item_icon)
        tvTitle = findViewById<TextView>(R.id.tv_push_item_title)
        tvDesc = findViewById<TextView>(R.id.tv_push_item_desc)
        tvCity = findViewById<TextView>(R.id.tv_push_item_city)
        switchButton = findViewById<QjSettingSwitch>(R.id.switch_push_item)
        bottomLine = findViewById<View>(R.id.v_push_item_line)
    }

    /**
     * Sets all three parts together; iconRes goes to setImageResource, so it must be a drawable
     * resource id.
     */
    fun setItemInfo(title: String?, desc: String?, iconRes: Int): QjSettingPushItemView {
        tvTitle.text = title
        tvDesc.text = desc
        ivIcon.setImageResource(iconRes)
        return this
    }

    fun setCityName(cityName: String?): QjSettingPushItemView {
        // A null city name clears the text.
        tvCity.text = cityName
        return this
    }

    fun setLineVisible(visible: Boolean): QjSettingPushItemView {
        bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun getSwitchButton(): QjSettingSwitch = switchButton

    /**
     * Goes through setCheckedNoEvent, so restoring saved state does not trigger the listener
     * attached through getSwitchButton.
     */
    fun setSwitchChecked(checked: Boolean): QjSettingPushItemView {
        switchButton.setCheckedNoEvent(checked)
        return this
    }
}
