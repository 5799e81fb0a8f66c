/*
 * Two curves are shared singletons chosen by forType: 0 gives accelerateDecelerate, 1 gives
 * identity, and any other value throws. Each curve maps a fraction separately through
 * interpolateIn and interpolateOut, and getScale combines them as 1 / (1 - in + out). The base and
 * identity curves always return a scale of 1.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * SpeedCurves map an animation fraction through a pair of interpolators.
 * The class methods return a SpeedCurve object corresponding to a
 * particular interpolator type.
 */
public abstract class SpeedCurve {
    
    // Identity interpolation
    public static final SpeedCurve identity = new IdentitySpeed();

    public static final SpeedCurve accelerateDecelerate = new AccelerateDecelerateSpeed();

    public static SpeedCurve forType(int type) {
        if (type==0)
            return accelerateDecelerate;
        else if (type==1)
            return identity;
        // An unknown type fails at once with the type appended to a decoded message.
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }

    public abstract float interpolateIn(float fraction);
    public abstract float interpolateOut(float fraction);

    // Get the associated scale for this curve.
    public float getScale(float offset) {
        return 1;
    }

    public static class IdentitySpeed extends SpeedCurve {

        @Override
        public float interpolateIn(float fraction) {
            return fraction;
        }

        @Override
        public float interpolateOut(float fraction) {
            return fraction;
        }
    }

    public static class AccelerateDecelerateSpeed extends SpeedCurve {

        public final Interpolator accelerateInterpolator;
        public final Interpolator decelerateInterpolator;

        public AccelerateDecelerateSpeed() {
            this(3f);
        }

        /**
         * accel serves as both the acceleration and the deceleration factor; the no-argument
         * constructor uses 3.
         */
        public AccelerateDecelerateSpeed(float accel) {
            accelerateInterpolator = new AccelerateInterpolator(accel);
            decelerateInterpolator = new DecelerateInterpolator(accel);
        }

        @Override
        public float interpolateIn(float fraction) {
            return accelerateInterpolator.getInterpolation(fraction);
        }

        @Override
        public float interpolateOut(float fraction) {
            return decelerateInterpolator.getInterpolation(fraction);
        }

        @Override
        public float getScale(float offset) {
            // At offsets 0 and 1 the scale is 1; at 0.5 with factor 3, in = 0.5^6 ≈ 0.0156 and out
            // ≈ 0.984, so the scale is 1 / 1.969 ≈ 0.508. The denominator stays at or above 1
            // because out is never below in on 0 to 1.
            return  1 / (1 - interpolateIn(offset) + interpolateOut(offset)) ;
        }
    }
}
