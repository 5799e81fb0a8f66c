package com.comm.common_res.entity

/**
 * 45 天趋势广告的点击/关闭结果，isAdClose 为 true 时收起广告
 */
class HomeDay45AdClickEvent(var isAdClose: Boolean)
