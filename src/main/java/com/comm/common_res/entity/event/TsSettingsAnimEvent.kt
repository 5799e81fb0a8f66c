package com.comm.common_res.entity.event

/**
 * 设置里切换了天气背景动画
 */
class TsSettingsAnimEvent
