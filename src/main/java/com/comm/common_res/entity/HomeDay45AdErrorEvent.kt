package com.comm.common_res.entity

/**
 * 45 天趋势广告加载失败
 */
class HomeDay45AdErrorEvent
