/*
 * Maps a skycon string to a two-color linear GradientDrawable, in a vertical form that can also
 * depend on day or night and a horizontal form that cannot. Both public entry points follow one
 * pattern: build a fallback, return it for a null or empty skycon, otherwise match the string in a
 * when and pass a color pair to one of the two builders. Each builder parses both colors with
 * Color.parseColor and marks the drawable as a linear gradient. On the horizontal path each start
 * color first goes through normalizeColor, while the end color is the one shared value bg.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import kotlin.jvm.JvmStatic

/**
 * Holds no state, and each call constructs a new GradientDrawable, so a caller can change the
 * returned drawable without affecting drawables handed out elsewhere.
 */
object WeatherGradients {

    // Picks a top-to-bottom gradient for the given skycon; empty or unknown values get a default one
    @JvmStatic
    fun getSkyconGradient(skycon: String?, isNight: Boolean): GradientDrawable {
        // Returned only when skycon is null or empty, but it is built before that check, so its
        // two colors are parsed on every call.
        val gradient = createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // TextUtils.isEmpty covers both null and "", which is why the skycon!! below cannot throw.
        if (TextUtils.isEmpty(skycon)) {
            return gradient
        }

        // The branch conditions are computed at call time, so Kotlin tests them top to bottom with
        // equals and takes the first match. A later branch whose key equals an earlier one is
        // never reached, and matching is case-sensitive.
        when (skycon!!) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Only this branch and the next one read isNight; every other skycon gets the same
            // colors by day and by night.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight)
                createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else
                createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight)
                createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else
                createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // These three comma-separated keys share one result, so any of them yields the same
            // gradient.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // These five keys all yield one shared gradient.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Another group of five keys mapped to a single gradient.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            else -> return createTopBottomGradient(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // Right-to-left gradients; only the start color depends on the skycon, all share one end color
    @JvmStatic
    fun getHorizontalSkyconGradient(skycon: String?): GradientDrawable {
        // The end color is reused by every branch, so only the start color changes with skycon.
        val bg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Fallback for a null or empty skycon; as in the vertical version, it is built before the
        // emptiness check.
        val gradient = createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, GradientDrawable.Orientation.RIGHT_LEFT)

        if (TextUtils.isEmpty(skycon)) {
            return gradient
        }

        // With RIGHT_LEFT the first color in the array sits at the right edge, so the
        // skycon-specific start color is on the right and bg is on the left.
        val orientation = GradientDrawable.Orientation.RIGHT_LEFT

        when (skycon!!) {
            // Unlike getSkyconGradient, no branch here has a day or night variant, since the
            // method takes no isNight flag.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)

            // These three keys share one start color.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)

            else -> return createGradient(normalizeColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), bg, orientation)
        }
    }

    /**
     * Color.parseColor requires strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException otherwise. For example, "#80FF0000" parses to 0x80FF0000, which is
     * red at about half opacity.
     */
    fun createGradient(startColor: String, endColor: String, orientation: GradientDrawable.Orientation): GradientDrawable {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // setOrientation and setColors on an existing GradientDrawable need API 16 (JELLY_BEAN),
        // so older versions use the constructor that takes both values at once. Both paths end
        // with the same orientation and colors.
        val gradient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable().apply {
                this.orientation = orientation
                this.colors = colors
            }
        } else {
            GradientDrawable(orientation, colors)
        }
        // The gradient type is set to LINEAR_GRADIENT outright, so the result does not rely on the
        // drawable's default type.
        gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradient
    }

    /**
     * Works like createGradient with the orientation fixed to TOP_BOTTOM, so startColor is drawn
     * at the top. It does not pass its colors through normalizeColor.
     */
    fun createTopBottomGradient(startColor: String, endColor: String): GradientDrawable {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // This uses the same API-level split as createGradient, for the same reason.
        val gradient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                this.colors = colors
            }
        } else {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        }
        gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradient
    }

    /**
     * Rewrites the color string when it starts with a given prefix; otherwise returns it unchanged.
     */
    fun normalizeColor(primaryColor: String): String {
        // An empty string, or one that lacks the decoded prefix, is returned as the same instance
        // without change.
        if (TextUtils.isEmpty(primaryColor) || !primaryColor.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return primaryColor
        // With ignoreCase false, Kotlin's replace swaps every case-sensitive occurrence of the
        // decoded pattern, not just the leading one. A pattern that appears again later in the
        // string is rewritten there too.
        val half = primaryColor.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        return half
    }
}
