/*
 * Tells the caller whether the user pressed confirm or cancel in a two-button dialog.
 */
package com.component.modifycity.callbacks

/**
 * 选择回调
 */
interface QjChooseCallback {

    fun clickConfirm()

    fun clickCancel()
}
