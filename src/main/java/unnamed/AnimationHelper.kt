/*
 * Extension helpers start a view tween animation loaded from an anim resource and play a Lottie
 * animation in an endless loop. Once playback moves past a given frame, the Lottie update listener
 * narrows the playable range to run from that frame to the composition's end, so later loops skip
 * the opening frames.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelnovo.tianqi.R

fun View.startViewAnimation(@AnimRes id: Int = R.anim.os_dialog_enter_scale_anim, duration: Long = 500L, interpolator: Interpolator = AccelerateDecelerateInterpolator(), fillAfter: Boolean = true) : Animation{
    val anim = AnimationUtils.loadAnimation(context, id)
    anim.duration = duration
    anim.interpolator = interpolator
    anim.fillAfter = fillAfter
    startAnimation(anim)
    return anim
}

fun LottieAnimationView.playLottieAnimation(startFrame: Int, imageAssetsFolder: String, assetName: String) {
    repeatCount = LottieDrawable.INFINITE
    setImageAssetsFolder(imageAssetsFolder)
    setAnimation(assetName)
    playAnimation()
    addAnimatorUpdateListener { animator ->
        onLottieFrameUpdate(this, startFrame, animator)
    }
}

private fun onLottieFrameUpdate(
    lav: LottieAnimationView,
    startFrame: Int,
    animator: ValueAnimator
) {
    try {
        val animatedValue = animator.animatedValue
        // A non-Float animated value falls back to progress 0, which maps to the first frame and
        // so never narrows the range.
        val value = if (animatedValue is Float) animatedValue else 0f
        lav.composition?.let {
            val frame = it.getFrameForProgress(value)
            val maxFrame = it.endFrame
            // For example, with startFrame 30, progress that maps to frame 31 sets the range 30 to
            // endFrame. The call repeats on every later update that stays above 30.
            if (frame > startFrame) {
                lav.setMinAndMaxFrame(startFrame, maxFrame.toInt())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
