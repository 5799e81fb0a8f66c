package com.comm.common_res.config

/**
 * 气象图页的气泡配置项（页面只请求，不读其内容）
 */
class BubbleConfig
