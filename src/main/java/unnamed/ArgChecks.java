package unnamed;

import android.animation.ValueAnimator;

/**
 * Common argument checks that throw {@link IllegalArgumentException} on invalid values.
 */
public class ArgChecks {

    /**
     * Checks whether a degrees value is between 0 and 360.
     *
     * @param degrees The degrees value to check.
     */
    public static void checkDegrees(int degrees) {
        if (degrees < 0 || degrees > 360) {
            throw new IllegalArgumentException(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), degrees));
        }
    }

    /**
     * Check for an array is not null or empty.
     *
     * @param array The array to be checked.
     */
    public static void checkNotEmpty(int[] array) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkNonNegative(float value, String name) {
        if (value < 0.0f) {
            throw new IllegalArgumentException(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, Float.valueOf(value)));
        }
    }

    public static void checkPositive(float value) {
        if (value <= 0.0f) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the progress value of the {@link ValueAnimator} after the animator's interpolator is
     * applied.
     *
     * @param animator The {@link ValueAnimator}.
     * @return The progress value after being interpolated.
     */
    public static float getInterpolatedFraction(ValueAnimator animator) {
        float fractionComplete = animator.getDuration() > 0
                ? ((float) animator.getCurrentPlayTime()) / animator.getDuration()
                : 0;
        fractionComplete = Math.min(fractionComplete, 1f);
        return animator.getInterpolator().getInterpolation(fractionComplete);
    }
}
