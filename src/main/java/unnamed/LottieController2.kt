/*
 * Plays a Lottie composition loaded from assets on a view held by this controller. The constructor
 * stores the view and passes it to configureLayer. load then attaches a frame-tracking update
 * listener and starts an asynchronous asset load. When the composition arrives, the view is reset,
 * given the composition and a repeat count, started, and made visible. After playback passes
 * startFrame, the listener narrows the playable range to startFrame..endFrame. repeat is read when
 * the composition arrives, and startFrame is read on every animation update.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

/**
 * lottie 动画控制器
 */
class LottieController2 {

    private var animationView: LottieAnimationView? = null
    private var repeat = false
    /**
     * No setter assigns this, so the non-repeating branch always passes 0, which plays the
     * animation once.
     */
    private var repeatCount = 0
    private var startFrame = 0F

    fun setRepeat(repeat: Boolean) {
        this.repeat = repeat
    }

    fun setStartFrame(startFrame: Float) {
        this.startFrame = startFrame
    }

    fun setImageAssetsFolder(imageAssetsFolder: String?) {
        // If the controller holds no view, this does nothing.
        animationView?.imageAssetsFolder = imageAssetsFolder
    }

    constructor(animationView: LottieAnimationView?) {
        this.animationView = animationView
        this.configureLayer(animationView)
    }

    fun configureLayer(animationView: LottieAnimationView?) {
        val qWidth = WidgetUtils.getWidth(animationView!!.context)
        // WidgetUtils.configureView runs only when WidgetUtils reports a width of exactly 0f.
        if (qWidth == 0f) {
            WidgetUtils.configureView(animationView)
        }
    }

    fun load(context: Context?, lottieJsonPath: String?) {
        // With no view, load returns before adding a listener or loading anything.
        val qj_ggdj_view = animationView ?: return

        // Each call to load adds one more listener, and nothing here removes any.
        qj_ggdj_view.addAnimatorUpdateListener { animation ->
            if (animationView == null) return@addAnimatorUpdateListener
            try {
                // A non-Float animated value is treated as progress 0.
                val pro = (animation.animatedValue as? Float) ?: 0F
                val composition = animationView?.composition!!
                val frame = composition.getFrameForProgress(pro)
                val end = composition.endFrame
                // With startFrame 30, reaching frame 45 sets the range to 30..endFrame. With the
                // default of 0, any frame above 0 sets 0..endFrame.
                if (frame > startFrame) {
                    animationView?.setMinAndMaxFrame(startFrame.toInt(), end.toInt())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // The composition arrives later through this listener, so exceptions inside it are
            // caught by the inner try. The outer try only covers creating the load task.
            LottieCompositionFactory.fromAsset(context, lottieJsonPath).addListener { composition ->

                if (composition == null) return@addListener
                animationView?.apply {
                    try {
                        // The view is reset and the min frame set back to 0 so the new composition
                        // starts from its first frame, even after an earlier run narrowed the
                        // range.
                        clearAnimation()
                        setComposition(composition)
                        setProgress(0f)
                        setMinFrame(0)
                        if (repeat) {
                            setRepeatCount(ValueAnimator.INFINITE)
                        } else {
                            setRepeatCount(this@LottieController2.repeatCount)
                        }
                        playAnimation()
                        // force view visible
                        visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }
}
