/*
 * Registers at the ARouter path /getui/service as the GetuiSeverDelegate implementation and
 * forwards initialisation, client id, tag formatting and tag setting to GetuiManager.
 */
package com.component.getui

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.getui.GetuiSeverDelegate

/** 个推服务：交给 GetuiManager 完成推送 SDK 的初始化与标签上报。 */
@Route(path = "/getui/service")
class QjGetuiServiceImpl : GetuiSeverDelegate {

    override fun init(context: Context?) {}

    override fun initGetui(context: Context) {
        GetuiManager.init(context.applicationContext)
    }

    override fun getCid(): String = GetuiManager.cid

    override fun formatTag(type: String, content: String): String = GetuiManager.formatTag(type, content)

    override fun setTag(tags: List<String>?, sn: String?) {
        // A non-null list is copied into a new ArrayList; null is passed on as null.
        GetuiManager.setTag(tags?.let { ArrayList(it) }, sn)
    }
}
