package com.comm.common_res.event

/**
 * 应用切到后台（true）或回到前台（false）
 */
class BackgroundEvent(var isBackground: Boolean)
