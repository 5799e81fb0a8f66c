/*
 * Provides a routed service that loads nearby weather for an area key and keeps the last non-null
 * result per key for getSurroundingList. It also builds the nearby weather view, caching views per
 * key through weak references. A cached view is reused only when it was created for the same
 * context; otherwise a new view replaces the entry.
 */
package com.module.surrounding.service

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

import com.alibaba.android.arouter.facade.annotation.Route
import com.module.surrounding.widget.QjSurroundingView
import com.service.surrounding.QjSurroundingService
import com.service.surrounding.bean.QjSurroundingEntity

import unnamed.AreaDataLoader
import unnamed.IAmapHelper
import unnamed.LoadCallback

/**
 * 周边城市天气服务：按城市区域码加载周边天气并留存，给首页与城市页生成周边天气视图（同一页面复用同一视图）
 */
@Route(path = "/surrounding/service")
class QjSurroundingServiceImpl : QjSurroundingService {

    private val surroundingCache = hashMapOf<String, List<QjSurroundingEntity>>()

    private val viewCache = hashMapOf<String, WeakReference<QjSurroundingView>>()

    override fun init(context: Context?) {
    }

    override fun setSurroundingListener(key: String, callback: LoadCallback) {
        AreaDataLoader.loadArea(key, object : IAmapHelper.LoadCallback {
            override fun onFinish(list: List<QjSurroundingEntity>?) {
                // A null result keeps the earlier cached list but is still passed to the caller.
                if (list != null) {
                    surroundingCache[key] = list
                }
                callback.onLoaded(list)
            }
        })
    }

    override fun createSurroundingView(ctx: Context, key: String, list: List<QjSurroundingEntity>): ViewGroup {
        val cacheView = viewCache[key]?.get()
        // The identity check stops a view from being reused under a different context; a collected
        // reference also gives null and falls through to a new view.
        if (cacheView != null && cacheView.context === ctx) {
            cacheView.refreshData(list)
            return cacheView
        }
        val newView = QjSurroundingView(ctx, list)
        viewCache[key] = WeakReference(newView)
        return newView
    }

    override fun getSurroundingList(key: String?): List<QjSurroundingEntity>? = surroundingCache[key]
}
