package com.comm.common_res.entity.event

/**
 * 让网页类页面重新加载
 */
class TsReloadEvent(var reload: Boolean)
