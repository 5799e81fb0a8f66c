package com.comm.common_res.entity.event

/**
 * 默认城市被打断（删除或更换）
 */
class BreakDefaultCityEvent
