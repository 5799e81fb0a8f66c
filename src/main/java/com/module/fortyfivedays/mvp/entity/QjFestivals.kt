/*
 * Groups three nullable maps that start as null and map string keys to QjFestival lists.
 */
package com.module.fortyfivedays.mvp.entity

/**
 * 节日列表
 */
class QjFestivals {
    var l: Map<String, List<QjFestival>>? = null
    var s: Map<String, List<QjFestival>>? = null
    var w: Map<String, List<QjFestival>>? = null
}
