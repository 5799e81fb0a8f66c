package com.module.meteorogram.mvp.entity

/**
 * Holds four nullable strings, each null until a caller sets it.
 */
class QjMapImageEntity {
    @JvmField
    var tem : String? = null
    @JvmField
    var wns : String? = null
    @JvmField
    var rhu : String? = null
    @JvmField
    var time : String? = null
}
