package com.comm.common_res.entity.event

/**
 * 应用热启动（从后台回到前台）
 */
class TsHotStartEvent
