/*
 * Finds a drawable by resource name, looking in drawable before mipmap. If the name is not found
 * or the load fails, it falls back to a solid colour built from the app's theme colour. One shared
 * instance serves all callers.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.pelnovo.tianqi.R

/**
 * 天气背景图：按资源名取应用里的图（drawable，其次 mipmap），取不到时用默认背景——主题蓝的纯色图。
 */
class DefaultDrawableProvider private constructor() {

    companion object {
        private val INSTANCE = DefaultDrawableProvider()

        @JvmStatic
        fun getInstance(): DefaultDrawableProvider = INSTANCE
    }

    /** 名为 [name] 的图，没有这张图时为默认背景 */
    fun getDrawable(context: Context, name: String): Drawable {
        val res = context.resources
        // getIdentifier returns 0 when no resource of that name and type exists, and that 0
        // triggers the mipmap lookup.
        var id = res.getIdentifier(name, "drawable", context.packageName)
        if (id == 0) {
            id = res.getIdentifier(name, "mipmap", context.packageName)
        }
        return drawableOrDefault(context, id)
    }

    /** 资源类型为 [type]、名为 [name] 的图，没有这张图时为默认背景 */
    fun getDrawable(context: Context, name: String, type: String): Drawable =
        drawableOrDefault(context, context.resources.getIdentifier(name, type, context.packageName))

    private fun drawableOrDefault(context: Context, id: Int): Drawable {
        // Id 0 is skipped before loading, and a null from ContextCompat also ends in the fallback.
        val drawable = if (id == 0) null else ContextCompat.getDrawable(context, id)
        return drawable ?: defaultDrawable(context)
    }

    /** 未给天气现象时的背景 */
    fun getDrawable(context: Context): Drawable = defaultDrawable(context)

    fun defaultDrawable(context: Context): Drawable =
        ColorDrawable(ContextCompat.getColor(context, R.color.app_theme_blue_color))
}
