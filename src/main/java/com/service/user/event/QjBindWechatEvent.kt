package com.service.user.event

/**
 * 绑定微信结果：userId、token、发起绑定的来源、是否成功
 */
class QjBindWechatEvent(
    @JvmField var userId: String?,
    @JvmField var token: String?,
    @JvmField var fromSource: String?,
    @JvmField var flag: Boolean
)
