package com.comm.common_res.entity.event

/**
 * 退出应用
 */
class TsExitEvent
