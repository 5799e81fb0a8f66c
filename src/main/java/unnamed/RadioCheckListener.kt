/*
 * No-argument callback that runs when a radio switch becomes checked.
 */
package unnamed

/** 单选开关被选中的监听 */
interface RadioCheckListener {
    fun onChecked()
}
