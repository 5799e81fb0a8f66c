/*
 * Lazily builds one shared holder whose getService asks ServiceLocator for QjAnglingServerDelegate
 * on every call, without caching, and may return null.
 */
package com.module.livinindex.service

import com.service.angling.QjAnglingServerDelegate
import unnamed.ServiceLocator

/**
 * 钓鱼模块服务的持有者
 */
class QjAnglingHolder private constructor() {

    fun getService(): QjAnglingServerDelegate? {
        return ServiceLocator.getInstance().getService(QjAnglingServerDelegate::class.java)
    }

    companion object {
        val instance: QjAnglingHolder by lazy { QjAnglingHolder() }
    }
}
