/*
 * A single-method listener that a switch's owner calls each time the switch flips.
 */
package unnamed

/** 开关切换的监听（isChecked 为开关的新状态） */
interface CheckListener {
    fun onChecked(isChecked: Boolean)
}
