package unnamed

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** 文字里嵌的一张图（如商品名前的标签），图须已设好边界。 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable)
