@file:JvmName("ContextExtKt")

package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * 获取color数据
 */
fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)


/**
 * 获取drawable数据
 */
fun Context.getDrawableCompat(@DrawableRes id: Int) = AppCompatResources.getDrawable(this, id)

/**
 * 获取dimen数据
 */
fun Context.getDimenOffset(@DimenRes id: Int) = this.resources.getDimensionPixelOffset(id)
