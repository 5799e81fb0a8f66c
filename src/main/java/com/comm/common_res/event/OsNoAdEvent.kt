package com.comm.common_res.event

/**
 * 免广告权益生效（购买之后），页面据此收起广告
 */
class OsNoAdEvent
