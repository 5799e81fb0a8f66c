package com.comm.common_sdk.event

/**
 * 广告配置更新后，各页面重新请求广告
 */
class UpdateAdEvent
