package com.comm.common_res.event

/**
 * 列表滚动状态变化，列表里的广告项据此决定是否刷新广告
 * state：RecyclerView 的滚动状态，0 为停止
 */
class CommItemAdEvent(var state: Int)
