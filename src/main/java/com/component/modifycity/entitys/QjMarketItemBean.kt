/*
 * Serializable entry in an app list, holding an icon, a name, a package name and a target page.
 */
package com.component.modifycity.entitys

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * 描述：App列表项
 */
class QjMarketItemBean : Serializable {
    var imageIcon: Bitmap? = null
    @JvmField
    var name: String? = null // APP名称
    @JvmField
    var packageName: String? = null // 包名
    @JvmField
    var turnPage: String? = null // 跳转页面
    @JvmField
    var iconDrawable: Drawable? = null // 图标
}
