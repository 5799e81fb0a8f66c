/*
 * Shows a weather animation in a lottie view inside a frame that callers add through skyconView.
 * setSkycon builds a folder from decoded text, the normalized weather name and, only at night, a
 * decoded suffix, then a path under that folder, and hands both to LottieController. setAnimating
 * decides whether those plays animate and resets the controller when switched off. iconSize sets
 * the view's square size.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalriria.weatheranim.binding.XtWeatherAnimSkyconBinding

/**
 * The animated weather icon (skycon) of a page: a small lottie view that shows the animation of the given
 * weather, its night form at night, looping while animating is on.
 */
class SkyconManager(private val activity: Activity) {

    private val container = FrameLayout(activity)
    private val binding = XtWeatherAnimSkyconBinding.inflate(LayoutInflater.from(activity), container)
    private val controller = LottieController(binding.skyconLottie)
    /**
     * Read only in setSkycon, so turning it on does not restart the icon already shown.
     */
    private var animating = false

    val skyconView: View
        get() = container

    /** Icon width and height, in dp. */
    var iconSize: Float = 0f
        set(value) {
            field = value
            // Zero or negative sizes are stored but leave the view's size alone; a value of 24
            // becomes dpToPx(24) pixels for both sides.
            if (value > 0f) {
                val size = DensityUtils.dpToPx(activity, value)
                val params = binding.skyconLottie.layoutParams
                params.width = size
                params.height = size
                binding.skyconLottie.layoutParams = params
            }
        }

    fun setAnimating(animating: Boolean) {
        this.animating = animating
        if (!animating) {
            controller.reset()
        }
    }

    fun setSkycon(skycon: String?, isNight: Boolean) {
        if (TextUtils.isEmpty(skycon)) {
            controller.stop()
            binding.skyconLottie.visibility = View.GONE
            return
        }
        binding.skyconLottie.visibility = View.VISIBLE
        val name = DayNightUtils.normalizeWeatherName(skycon)
        val folder = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
                (if (isNight) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "")
        val path = folder + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        controller.play(activity, folder, path, animating)
    }
}
