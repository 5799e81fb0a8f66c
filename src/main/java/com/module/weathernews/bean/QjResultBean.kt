/*
 * Adds a nullable list of monitor URLs to the shared list item type.
 */
package com.module.weathernews.bean

import com.comm.common_res.entity.CommItemBean

/**
 * 带曝光监测链接的资讯条目
 */
class QjResultBean : CommItemBean() {
    var viewMonitorUrls: List<String>? = null
}
