package com.service.user.event

/**
 * 登录结果：userId、token、发起登录的来源、是否成功，isNewLogin 为 false 表示沿用已有的登录状态
 */
class QjLoginEvent @JvmOverloads constructor(
    @JvmField var userId: String?,
    @JvmField var token: String?,
    @JvmField var fromSource: String?,
    @JvmField var flag: Boolean,
    @JvmField var isNewLogin: Boolean = true
)
