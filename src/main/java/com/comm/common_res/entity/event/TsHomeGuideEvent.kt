package com.comm.common_res.entity.event

/**
 * 首页引导（语音播报入口）是否展示
 */
class TsHomeGuideEvent(var show: Boolean)
