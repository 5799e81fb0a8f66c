/*
 * Holds eight nullable string fields that start as null and has no behaviour of its own.
 */
package com.module.fortyfivedays.mvp.entity

/**
 * 具体内容
 */
class QjFestival {
    var j: String? = null
    var k: String? = null
    var l: String? = null
    var p: String? = null
    var r: String? = null
    var t: String? = null
    var v: String? = null
    var y: String? = null
}
