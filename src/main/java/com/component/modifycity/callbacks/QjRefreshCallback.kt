/*
 * Listener with a single method, called once a refresh operation has finished.
 */
package com.component.modifycity.callbacks

interface QjRefreshCallback {

    /**
     * 刷新完成
     */
    fun complete()
}
