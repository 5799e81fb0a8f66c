/*
 * Easing functions for scrolling, chosen by integer type through fromType: 0 returns the shared
 * accelerate/decelerate curve, 1 returns the linear one, and any other value throws
 * IllegalArgumentException. Both are shared static instances, so callers must not expect a fresh
 * object per call.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class ScrollCurve {

    public static final ScrollCurve ACCELERATE = new AccelerateDecelerateCurve();
    public static final ScrollCurve LINEAR = new LinearCurve();

    public static ScrollCurve fromType(int type) {
        switch (type) {
            case 0:
                return ACCELERATE;
            case 1:
                return LINEAR;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
    }

    public abstract float accelerate(float f);

    public abstract float decelerate(float f);

    /**
     * The default scale of 1 leaves the distance unchanged; LinearCurve keeps it.
     */
    public float getScaleFactor(float f) {
        return 1.0f;
    }

    public static class AccelerateDecelerateCurve extends ScrollCurve {

        public final Interpolator accelerator;
        public final Interpolator decelerator;

        public AccelerateDecelerateCurve() {
            this(3f);
        }

        public AccelerateDecelerateCurve(float velocity) {
            // With the default factor 3, the accelerator gives f^6 and the decelerator gives 1 -
            // (1 - f)^6.
            accelerator = new AccelerateInterpolator(velocity);
            decelerator = new DecelerateInterpolator(velocity);
        }

        @Override
        public float accelerate(float f) {
            return accelerator.getInterpolation(f);
        }

        @Override
        public float decelerate(float f) {
            return decelerator.getInterpolation(f);
        }

        @Override
        public float getScaleFactor(float f) {
            // The denominator is 2 - f^6 - (1 - f)^6, which lies between 1 and about 1.97 on [0,
            // 1], so the result stays between about 0.508 and 1. At f = 0 and f = 1 it is 1. At f
            // = 0.5: 1 / (1 - 0.015625 + 0.984375) = 1 / 1.96875 ≈ 0.508.
            return 1 / (1 - accelerate(f) + decelerate(f));
        }
    }

    public static class LinearCurve extends ScrollCurve {

        @Override
        public float accelerate(float f) {
            return f;
        }

        @Override
        public float decelerate(float f) {
            return f;
        }
    }
}
