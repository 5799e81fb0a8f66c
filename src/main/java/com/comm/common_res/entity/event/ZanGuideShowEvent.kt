package com.comm.common_res.entity.event

/**
 * 点赞引导是否正在展示，展示时主页屏蔽其他操作
 */
class ZanGuideShowEvent(var show: Boolean)
