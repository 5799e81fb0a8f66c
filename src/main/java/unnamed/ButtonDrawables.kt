/*
 * Builds a two-state rounded background for a view: a pressed drawable and a default drawable,
 * both using the regular_dp_24 corner radius taken from AppConfig. applyDefaultBackground uses
 * colour values taken directly from AppConfig. applyBackground instead resolves colour resource
 * ids through ContextCompat with AppConfig's context. Each call creates new drawables and replaces
 * the view's current background.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.pelnovo.tianqi.R

class ButtonDrawables {
    companion object {
        @JvmStatic
        fun applyDefaultBackground(view: View) {
            // 创建 StateListDrawable
            val stateListDrawable = StateListDrawable()

            // 按下状态背景
            val pressedDrawable = GradientDrawable().apply {
                setColor(AppConfig.getInstance().pressedColor) // 按压色
                cornerRadius = AppConfig.getInstance().getDimension(R.dimen.regular_dp_24).toFloat()
            }

            // 正常状态背景
            val normalDrawable = GradientDrawable().apply {
                setColor(AppConfig.getInstance().normalColor) // 主色
                cornerRadius = AppConfig.getInstance().getDimension(R.dimen.regular_dp_24).toFloat()
            }

            // 添加状态
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            // The empty state set matches every state, so it must come after the pressed entry.
            // StateListDrawable picks the first matching entry, and adding this one first would
            // hide the pressed look.
            stateListDrawable.addState(intArrayOf(), normalDrawable)

            // 设置按钮背景
            view.background = stateListDrawable
        }

        /**
         * Both colour arguments are treated as colour resource ids, not colour values, and are
         * resolved below.
         */
        @JvmStatic
        fun applyBackground(view: View, cancelNormalColor: Int, cancelPressColor: Int) {
            // 创建 StateListDrawable
            val stateListDrawable = StateListDrawable()

            // 按下状态背景
            val pressedDrawable = GradientDrawable().apply {
                setColor(ContextCompat.getColor(AppConfig.getInstance().context, cancelPressColor)) // 按压色
                cornerRadius = AppConfig.getInstance().getDimension(R.dimen.regular_dp_24).toFloat()
            }

            // 正常状态背景
            val normalDrawable = GradientDrawable().apply {
                setColor(ContextCompat.getColor(AppConfig.getInstance().context, cancelNormalColor)) // 主色
                cornerRadius = AppConfig.getInstance().getDimension(R.dimen.regular_dp_24).toFloat()
            }

            // 添加状态
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateListDrawable.addState(intArrayOf(), normalDrawable)

            // 设置按钮背景
            view.background = stateListDrawable
        }
    }
}
