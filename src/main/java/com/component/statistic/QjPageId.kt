/*
 * Keeps one shared current page id, plus the id that was set just before it.
 */
package com.component.statistic

class QjPageId private constructor() {

    object PageIdHolder {
        val holder = QjPageId()
    }


    var pageId: String? = null
        set(pageId) {
            // Every assignment moves the old value into lastPageId first, even when the new value
            // is the same or null.
            lastPageId = field
            field = pageId
        }
    var lastPageId: String? = null
        private set

    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        val instance: QjPageId = PageIdHolder.holder
    }
}
