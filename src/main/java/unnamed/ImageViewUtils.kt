package unnamed

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Sizes and corners of image and ad views set from code. */
object ImageViewUtils {

    /** A square of [size] pixels. */
    fun resize(context: Context?, view: View, size: Int) {
        setViewSize(context, view, size, size)
    }

    fun setViewHeight(context: Context?, view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    fun setViewSize(context: Context?, view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /** Clips the view to a rectangle with corners of [radius] pixels. */
    fun setRadius(context: Context?, view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
