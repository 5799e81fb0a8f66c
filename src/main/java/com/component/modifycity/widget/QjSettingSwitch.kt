/*
 * Remembers the change listener so setCheckedNoEvent can detach it, set the checked state and
 * reattach it.
 */
package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * 设置页开关：代码里回显状态时不触发用户切换的监听
 */
class QjSettingSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Keeps its own copy before passing the listener on, because CompoundButton offers no getter
     * for it.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedNoEvent(checked: Boolean) {
        // Calls super directly so the stored listener is not overwritten with null and can be
        // restored right after.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }
}
