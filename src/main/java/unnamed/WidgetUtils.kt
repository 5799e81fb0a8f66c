package unnamed

import android.content.Context
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/** Sizes of the animated widgets: the screen width they are laid out against. */
object WidgetUtils {

    @JvmStatic
    fun getWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    /** Without a known screen width the animation takes its parent's width. */
    @JvmStatic
    fun configureView(view: LottieAnimationView) {
        view.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = it
        }
    }
}
