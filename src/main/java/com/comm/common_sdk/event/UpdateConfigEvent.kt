package com.comm.common_sdk.event

/**
 * 远程配置更新后，各页面按新配置刷新
 */
class UpdateConfigEvent
