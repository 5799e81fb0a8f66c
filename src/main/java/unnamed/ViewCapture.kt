/*
 * Renders a view into a BitmapDrawable at its unconstrained measured size, laying it out at the
 * origin before drawing it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View

/*
* 截屏
* @param context 用于获取Resources
*/
fun View.captureViewDrawable(context: Context): BitmapDrawable {
    //重新测量View大小
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // UNSPECIFIED with size 0 lets the view choose its own width and height, and the same spec
    // serves both axes.
    measure(widthSpec, widthSpec)
    layout(0, 0, measuredWidth, measuredHeight)

    //初始化截图尺寸
    val captureBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(captureBitmap)
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())

    draw(canvas)

    //1.构建Bitmap
    isDrawingCacheEnabled = true
    // The returned drawable wraps a mutable copy rather than the cache bitmap itself, which is
    // recycled afterwards.
    val drawingCache: Bitmap = drawingCache
    //复制一份可变的Bitmap
    val bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, true)
    //2.取消Cache
    destroyDrawingCache()

    //3.保存
    val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
    //4.取消引用
    drawingCache.recycle()
    return bitmapDrawable
}
